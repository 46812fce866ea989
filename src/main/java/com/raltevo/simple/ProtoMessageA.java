/*
 * Empty final class; ProtoRegistrar registers an encoder for it.
 */
package com.raltevo.simple;

public final class ProtoMessageA {
}

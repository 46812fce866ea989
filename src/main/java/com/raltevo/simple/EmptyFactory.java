/*
 * Declares a final class with no members and no behaviour of its own.
 */
package com.raltevo.simple;

public final class EmptyFactory {
}

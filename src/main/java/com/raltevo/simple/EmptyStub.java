/*
 * Final class with no members, state or behavior.
 */
package com.raltevo.simple;

public final class EmptyStub {
}

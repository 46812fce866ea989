/*
 * Final class with no members, holding no constants or state.
 */
package com.raltevo.simple;

public final class ConstantsHolder {
}

/*
 * Combines a string's hash with an offset and a multiplier: (hash + i) * i2.
 */
package com.raltevo.simple;

public final class HashCombineKt {
    public static int combineHash(String str, int i, int i2) {
        return (str.hashCode() + i) * i2;
    }
}

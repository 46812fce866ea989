package com.raltevo.simple;

/**
 * Creates a StringBuilder that already holds the given string.
 */
public final class StringBuilders {
    public static StringBuilder newBuilder(String str) {
        return new StringBuilder().append(str);
    }
}

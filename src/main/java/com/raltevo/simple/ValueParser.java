/*
 * Parses a value of type V from KeyStrings, given a float argument; it may throw IOException.
 */
package com.raltevo.simple;

import java.io.IOException;

public interface ValueParser<V> {
    V parse(KeyStrings keyStrings, float f) throws IOException;
}

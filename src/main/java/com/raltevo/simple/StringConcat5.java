/*
 * Starts a StringBuilder with five strings in order, left open for more appends.
 */
package com.raltevo.simple;

public final class StringConcat5 {
    public static StringBuilder concat(String a, String b, String c, String d, String e) {
        return new StringBuilder().append(a).append(b).append(c).append(d).append(e);
    }
}

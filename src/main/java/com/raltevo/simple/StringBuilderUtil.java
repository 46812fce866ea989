/*
 * Starts a StringBuilder with two strings; a null appends "null".
 */
package com.raltevo.simple;

public final class StringBuilderUtil {
    public static StringBuilder concat(String a, String b) {
        return  new StringBuilder().append(a).append(b);
    }
}

/*
 * Appends three strings to a builder in the order given.
 */
package com.raltevo.simple;

public final class StringBuilders2
{
    public static void appendAll(final StringBuilder sb, final String s, final String s2, final String s3) {
        sb.append(s);
        sb.append(s2);
        sb.append(s3);
    }
}

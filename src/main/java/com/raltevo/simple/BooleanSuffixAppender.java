/*
 * Appends the flag as true or false, then c, and returns the builder's whole text.
 */
package com.raltevo.simple;

public final class BooleanSuffixAppender {
  public static String appendFlagAndChar(StringBuilder builder, boolean flag, char c) {
    builder.append(flag);
    builder.append(c);
    return builder.toString();
  }
}

/*
 * Appends an int and then a char, and returns the builder's whole content; for example, an empty
 * builder with 5 and 'x' gives "5x".
 */
package com.raltevo.simple;

public final class AppendHelper {
  public static String appendChars(StringBuilder stringBuilder, int start, char c) {
    stringBuilder.append(start).append(c);
    return stringBuilder.toString();
  }
}

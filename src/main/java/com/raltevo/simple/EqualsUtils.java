/*
 * Null-safe equality that is true for the same reference, including two nulls, or when
 * x.equals(y).
 */
package com.raltevo.simple;

import javax.annotation.CheckForNull;

public final class EqualsUtils {
  public static boolean equalNullable(@CheckForNull Object x, @CheckForNull Object y) {
    return x == y || x != null && x.equals(y);
  }
}

/*
 * Supplies two strings, first and second, and either of them may be null.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public interface NullableStrings {
  @Nullable
  String first();

  @Nullable
  String second();
}

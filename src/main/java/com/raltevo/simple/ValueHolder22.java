/*
 * Fieldless class; ObjectEncoder3 casts the object it encodes to this type.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class ValueHolder22 {

  @Override
  public final boolean equals(@Nullable Object o) {
    throw null;
  }

  @Override
  public final int hashCode() {
    throw null;
  }

}

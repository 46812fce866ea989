package com.raltevo.simple;

import kotlin.jvm.JvmField;

/**
 * Immutable wrapper exposing a single Incomplete value as a plain field.
 */
public final class ValueHolder {
   @JvmField
   public final Incomplete value;

   public ValueHolder(Incomplete value) {
      this.value = value;
   }
}

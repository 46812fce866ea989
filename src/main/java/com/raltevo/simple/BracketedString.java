/*
 * Holds one string, exposed to Kotlin as a plain field; toString joins BracketUtils.left('<'), the
 * value and '>' into one string.
 */
package com.raltevo.simple;

import kotlin.jvm.JvmField;

public final class BracketedString {
  @JvmField
  public final String value;

  public BracketedString(String value) {
    this.value = value;
  }

  @Override
  public String toString() {
    return StringBuilderUtils.concat(BracketUtils.left('<'), this.value, '>');
  }
}

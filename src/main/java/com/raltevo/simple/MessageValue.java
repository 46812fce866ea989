/*
 * Class whose equals and hashCode always throw NullPointerException when called.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public final class MessageValue {

  @Override
  public final boolean equals(@Nullable Object object) {
	throw null;
  }

  @Override
  public final int hashCode() {
	throw null;
  }
}

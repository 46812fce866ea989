/*
 * Checked exception whose constructors pass the message through Preconditions.checkNotEmpty first,
 * so a null or empty message fails there and no instance is built.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EmptyMessageException extends Exception {
  public EmptyMessageException(@NonNull String str, int i) {
    super(com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str, "Provided message must not be empty."));
  }

  /**
   * Same message check, with the cause handed on to Exception as well.
   */
  public EmptyMessageException(@NonNull String str, int i, @Nullable Throwable th) {
    super(com.google.android.gms.common.internal.Preconditions.checkNotEmpty(str, "Provided message must not be empty."), th);
  }
}

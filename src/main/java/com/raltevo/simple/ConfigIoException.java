/*
 * IOException subtype that carries only a message, which may be null.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import java.io.IOException;

public final class ConfigIoException extends IOException {
  public ConfigIoException(@Nullable String s) {
    super(s);
  }
}

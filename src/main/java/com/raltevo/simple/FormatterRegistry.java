/*
 * Static mutable map from string keys to formatters that turn format arguments into strings.
 */
package com.raltevo.simple;

import java.util.HashMap;
import java.util.Map;

public final class FormatterRegistry {
  public static final Map<String, Formatter> FORMATTERS = new HashMap<>();

  public interface Formatter {
    String format(FormatArgs args);
  }

}

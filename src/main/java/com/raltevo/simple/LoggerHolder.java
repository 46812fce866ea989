package com.raltevo.simple;

import java.util.logging.Logger;

/**
 * Holds a zero default code; loading the class also calls Logger.getLogger.
 */
public final class LoggerHolder {
  public static final int DEFAULT_CODE = 0;

  static {
    Logger.getLogger(LoggerHolder.class.getName());
  }
}

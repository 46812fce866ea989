/*
 * Holds shared logger and handler slots and a counter. release lowers refCount by one but never
 * below zero, and always returns 0.
 */
package com.raltevo.simple;

import androidx.annotation.RestrictTo;

@RestrictTo(RestrictTo.Scope.LIBRARY)
public class ThrottleState {

  public static volatile LogDelegate defaultLogger;

  public static volatile EventHandler defaultHandler;

  public static int refCount = 0;

  public static float release(String ignored) {
    if (refCount > 0) {
      refCount -= 1;
    }
    return 0F;
  }

}

/*
 * Process-wide static holders for an application Context and a nullable cached debug flag.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.Nullable;

public class AppContextHolder5 {
  public static Context appContext;
  @Nullable
  public static Boolean cachedDebugFlag;
}

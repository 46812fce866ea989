/*
 * Supplies constant layout defaults: each method ignores its holder and returns one fixed value,
 * gravity 17 and zero for position, flags and mode.
 */
package com.raltevo.simple;

public final class DefaultLayoutParams {
  public static int getDefaultGravity(LayoutParamsHolder holder) {
    return 17;
  }
  
  public static float getDefaultX(LayoutParamsHolder holder) {
    return 0.0F;
  }
  
  public static float getDefaultY(LayoutParamsHolder holder) {
    return 0.0F;
  }
  
  public static int getDefaultFlags(LayoutParamsHolder holder) {
    return 0;
  }
  
  public static int getDefaultMode(LayoutParamsHolder holder) {
    return 0;
  }
}

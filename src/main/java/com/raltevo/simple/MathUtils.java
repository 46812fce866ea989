/*
 * lerp returns start + (a - b) * f; with a 5, b 1, f 0.5 and start 2 it gives 4.
 */
package com.raltevo.simple;

public final class MathUtils {

  public static float lerp(float a, float b, float f, float start) {
    return start + (a - b) * f;
  }
}

/*
 * Immutable holder for two optional image sources and two optional tint sources. All four are
 * nullable and set once in the constructor.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public class DrawableStates {
  @Nullable
  public final ImageSource leftDrawable;
  
  @Nullable
  public final ImageSource rightDrawable;
  
  @Nullable
  public final TintSource startTint;
  
  @Nullable
  public final TintSource endTint;
  
  /**
   * Arguments are stored as given, with no null checks.
   */
  public DrawableStates(@Nullable ImageSource leftDrawable, @Nullable ImageSource rightDrawable, @Nullable TintSource startTint, @Nullable TintSource endTint) {
    this.leftDrawable = leftDrawable;
    this.rightDrawable = rightDrawable;
    this.startTint = startTint;
    this.endTint = endTint;
  }
}

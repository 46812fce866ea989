/*
 * Keyframe list of shape path data whose animation is a ShapeAnimation over the same keyframes,
 * producing Path values.
 */
package com.raltevo.simple;

import android.graphics.Path;

import java.util.List;

public class PathKeyframe extends KeyframesValue<ShapePathData, Path> {

  public PathKeyframe(List<Keyframe<ShapePathData>> keyframes) {
    super(keyframes);
  }

  @Override
  public ShapeAnimation createAnimation() {
    // The cast narrows the inherited keyframes field to the type ShapeAnimation takes.
    return new ShapeAnimation(((List<Keyframe<ShapePathData>>) keyframes));
  }
}

/*
 * Transformation that returns the given resource unchanged; one stateless IDENTITY instance can be
 * shared for any type.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class IdentityTransformation<Z> implements Transformation<Z, Z> {
  public static final IdentityTransformation<?> IDENTITY = new IdentityTransformation<>();

  @Override
  @Nullable
  public ImageDescriptor<Z> transform(@NonNull ImageDescriptor<Z> resource, @NonNull EncodeOptions options) {
    return resource;
  }
}

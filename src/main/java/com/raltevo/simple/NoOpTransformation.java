package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

import java.security.MessageDigest;

/**
 * An {@link ImageTransformation} that does not alter the resources given to it.
 */
public final class NoOpTransformation<T> implements ImageTransformation<T> {
  /**
   * One shared instance for every T. Callers cast it to their own type.
   */
  public static final ImageTransformation<?> INSTANCE = new NoOpTransformation<>();

  /**
   * Adds nothing to the cache key, so results share cache entries with untransformed ones.
   */
  @Override
  public void updateDiskCacheKey(@NonNull MessageDigest cacheData) {
    // Do nothing.
  }

  /**
   * Returns the given resource unchanged.
   */
  @NonNull
  @Override
  public Resource<T> transform(@NonNull Context context,
                               @NonNull Resource<T> toTransform, int outWidth,
                               int outHeight) {
    return toTransform;
  }
}

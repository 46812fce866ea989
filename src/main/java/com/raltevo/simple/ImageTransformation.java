/*
 * Contract to turn one loaded resource into another for a target width and height; it is also a
 * ResourceKey.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

public interface ImageTransformation<T> extends ResourceKey {
    @NonNull
    LoadedResource<T> transform(@NonNull Context context, @NonNull LoadedResource<T> input, int outWidth, int outHeight);
}

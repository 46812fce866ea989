/*
 * Encodes a BitmapDrawable resource by taking its Bitmap, wrapping it in a BitmapResource tied to
 * the given pool, and passing that to the wrapped bitmap encoder. The encode result and the encode
 * strategy both come from the wrapped encoder.
 */
package com.raltevo.simple;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

/**
 * An {@link Encoder} that wraps an {@code Encoder<Bitmap>} and can encode a
 * {@link BitmapDrawable}.
 */
public class DrawableBitmapEncoder implements Encoder {
  public final BitmapPool bitmapPool;
  public final Encoder<Bitmap> bitmapEncoder;

  public DrawableBitmapEncoder(BitmapPool bitmapPool, Encoder<Bitmap> bitmapEncoder) {
    this.bitmapPool = bitmapPool;
    this.bitmapEncoder = bitmapEncoder;
  }

  @Override
  public boolean encode(@NonNull Object data, @NonNull File file,
                        @NonNull EncodeOptions options) {
    // The unchecked cast needs data to be a Resource holding a BitmapDrawable. Any other type
    // fails when its value is used as a BitmapDrawable.
    Resource<BitmapDrawable> drawable = (Resource<BitmapDrawable>)data;
    return bitmapEncoder.encode(
        new BitmapResource(drawable.get().getBitmap(), bitmapPool), file, options);
  }

  @NonNull
  @Override
  public com.bumptech.glide.load.EncodeStrategy getEncodeStrategy(@NonNull EncodeOptions options) {
    // The strategy is whatever the wrapped encoder returns for the same options.
    return bitmapEncoder.getEncodeStrategy(options);
  }
}

/*
 * Glide resource decoder for API 28 and up that accepts any input stream and decodes it by turning
 * the stream into a byte buffer, wrapping that as an ImageDecoder source, and passing it with the
 * two int arguments and the options to a BitmapSourceDecoder.
 */
package com.raltevo.simple;

import android.graphics.ImageDecoder;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import java.io.IOException;
import java.io.InputStream;

@RequiresApi(api = 28)
public final class ImageDecoderResourceDecoder implements com.bumptech.glide.load.f {
    public final BitmapSourceDecoder bitmapDecoder = new BitmapSourceDecoder();

    @Override // com.bumptech.glide.load.f
    public boolean a(@NonNull Object source, @NonNull EncodeOptions options) throws IOException {
        InputStream inputStream = (InputStream) source;
        return true;
    }

    @Override // com.bumptech.glide.load.f
    public Resource b(@NonNull Object source, int i, int i2, @NonNull EncodeOptions options) throws IOException {
        return this.bitmapDecoder.b(ImageDecoder.createSource(ByteBufferUtil.fromStream((InputStream) source)), i, i2, options);
    }
}

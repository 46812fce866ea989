/*
 * Holds the header parsers, decoder, array pool and content resolver passed to it, together with a
 * pool field.
 */
package com.raltevo.simple;

import android.content.ContentResolver;

import com.bumptech.glide.load.ImageHeaderParser;

import java.util.List;

public class ImageSourceLoader {
    public static final PhoneLoginListener DEFAULT_POOL = new PhoneLoginListener(1);
    public final List<ImageHeaderParser> parsers;
    public final ImageDecoder decoder;
    public final ArrayPool arrayPool;
    public final PhoneLoginListener pool;
    public final ContentResolver contentResolver;

    public ImageSourceLoader(List<ImageHeaderParser> parsers, ImageDecoder decoder, ArrayPool arrayPool, ContentResolver contentResolver) {
        // Every instance shares the one static DEFAULT_POOL; the pool is never a constructor
        // argument.
        this.pool = DEFAULT_POOL;
        this.decoder = decoder;
        this.arrayPool = arrayPool;
        this.contentResolver = contentResolver;
        this.parsers = parsers;
    }

}

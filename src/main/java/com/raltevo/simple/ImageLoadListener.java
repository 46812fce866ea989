/*
 * Callbacks for an image load's failure or success, each given the target, a mode object and
 * whether this is the first resource.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

import com.bumptech.glide.load.DataSource;

public interface ImageLoadListener<R> {
    boolean onLoadFailed(@Nullable GlideException ex, Object mode, Target<R> target, boolean isFirstResource);


    boolean onResourceReady(R resource, Object mode, Target<R> target, DataSource dataSource, boolean isFirstResource);

}

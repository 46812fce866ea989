/*
 * Abstract ComponentRegistrar whose registerComponents does nothing, so subclasses add registry
 * entries only by overriding it.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class AppGlideModule implements ComponentRegistrar {
    @Override
    public void registerComponents(@NonNull Context context, @NonNull com.bumptech.glide.a glide, @NonNull ComponentRegistry registry) {
    }
}

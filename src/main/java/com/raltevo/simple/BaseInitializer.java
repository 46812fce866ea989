/*
 * Abstract Glide module base that also implements OptionsApplier and gives configure an empty
 * body, so subclasses override it only when they need to.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

public abstract class BaseInitializer extends GlideModuleBase implements OptionsApplier {
    @Override
    public void configure(@NonNull Context context, @NonNull com.bumptech.glide.b bVar) {
    }
}

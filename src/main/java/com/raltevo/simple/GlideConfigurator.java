/*
 * Deprecated single-method callback taking a non-null Context and b instance.
 */
package com.raltevo.simple;

import android.content.Context;

import androidx.annotation.NonNull;

@Deprecated
public interface GlideConfigurator {
  void configure(@NonNull Context paramContext, @NonNull com.bumptech.glide.b glide);
}

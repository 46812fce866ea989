/*
 * Data binding base class for a layout of image views under a constraint layout; the constructor
 * hands the binding object, root view and int argument to ViewDataBinding and keeps the first two
 * image views and the root layout as non-null final fields for callers to read.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageViewBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView imageFirst;

    @NonNull
    public final AppCompatImageView imageSecond;

    @NonNull
    public final ConstraintLayout rootLayout;

    public ImageViewBinding(Object obj, View view, int i, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout) {
        super(obj, view, i);
        this.imageFirst = appCompatImageView;
        this.imageSecond = appCompatImageView2;
        this.rootLayout = constraintLayout;
    }
}

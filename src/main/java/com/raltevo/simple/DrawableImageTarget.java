/*
 * Shows a loaded result in an ImageView by casting the view held by ViewTarget and setting the
 * result as its Drawable.
 */
package com.raltevo.simple;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import androidx.annotation.Nullable;

public class DrawableImageTarget extends ViewTarget {

    public DrawableImageTarget(ImageView imageView) {
        super(imageView);
    }

    @Override
    public void setResource(@Nullable Object o) {
        ImageView imageView = (ImageView) view;
        // A null resource clears the image, since setImageDrawable accepts null.
        imageView.setImageDrawable((Drawable) o);
    }
}

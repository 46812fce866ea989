package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.Drawable
import android.text.style.ImageSpan
import androidx.annotation.DrawableRes

/**
 * An icon placed in agreement text (the info mark at its end).
 */
class IconImageSpan : ImageSpan {
    constructor(drawable: Drawable) : super(drawable)

    /**
     * The span's size comes from the drawable's bounds.
     */
    constructor(context: Context, @DrawableRes resId: Int) : super(context, resId)
}

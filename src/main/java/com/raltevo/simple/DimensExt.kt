package com.raltevo.simple

import android.content.res.Resources

/**
 * This many dp in pixels, rounded: 100.dimens is 300 at density 3.
 */
val Int.dimens: Int
    get() = (this * Resources.getSystem().displayMetrics.density + 0.5f).toInt()

package com.raltevo.simple

import android.content.res.Resources
import android.util.TypedValue

/** dp to px with the device's display metrics, as a float (for dimension defaults). */
fun dpToPx(dp: Float): Float =
    TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, Resources.getSystem().displayMetrics)

/** This many dp in whole pixels, rounded to the nearest. */
fun Int.dpToPx(): Int = (dpToPx(this.toFloat()) + 0.5f).toInt()

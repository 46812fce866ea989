package com.raltevo.simple

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting

import kotlin.math.roundToInt

class GridDividerSize(
    context: Context,
    @Px @VisibleForTesting internal val overrideSize: Int?
) : DividerSizeProvider {

    /**
     * One density-independent pixel in physical pixels, e.g. 3 px on a screen with density 3.0.
     */
    @get:Px
    val defaultSize: Int = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 1f, context.resources.displayMetrics).roundToInt()

    @Px
    override fun getSize(grid: GridParams, divider: DividerInfo, dividerDrawable: Drawable): Int = overrideSize // use the override size if it's defined
            ?: dividerDrawable // otherwise, try to get the custom size from the drawable
                    .run { if (divider.orientation.isHorizontal) intrinsicHeight else intrinsicWidth }
                    // or use the default size
                    .takeIf { it != -1 }
                    ?: defaultSize
}

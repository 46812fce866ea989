/*
 * Gives the same stored divider color, which may be null, for every grid and divider, ignoring
 * both arguments.
 */
package com.raltevo.simple

import androidx.annotation.ColorInt
import androidx.annotation.VisibleForTesting

class FixedDividerColor(@ColorInt @VisibleForTesting private val color: Int?) : DividerColorProvider {
    @ColorInt
    override fun getDividerColor(grid: GridParams, divider: DividerInfo): Int? {
        return color
    }
}

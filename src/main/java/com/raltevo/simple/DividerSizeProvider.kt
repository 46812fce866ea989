package com.raltevo.simple

import android.graphics.drawable.Drawable
import androidx.annotation.Px

/**
 * Gives the thickness in pixels of a divider of the grid.
 */
interface DividerSizeProvider {
    /**
     * Result is in pixels, asked per divider rather than once per grid.
     */
    @Px
    fun getSize(grid: GridParams, divider: DividerInfo, dividerDrawable: Drawable): Int
}

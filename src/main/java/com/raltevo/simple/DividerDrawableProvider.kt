package com.raltevo.simple

import android.graphics.drawable.Drawable

/**
 * Gives the drawable a divider of the grid is painted with.
 */
interface DividerDrawableProvider {
    /**
     * Must not return null; each divider may get its own drawable.
     */
    fun getDrawable(grid: GridParams, divider: DividerInfo): Drawable
}

package com.raltevo.simple

import androidx.annotation.ColorInt

/**
 * Gives the tint of a divider of the grid, or null to leave its drawable untinted.
 */
interface DividerColorProvider {
    /**
     * Returning null keeps the drawable's own colors; otherwise an ARGB color.
     */
    @ColorInt
    fun getDividerColor(grid: GridParams, divider: DividerInfo): Int?
}

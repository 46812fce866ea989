/*
 * Divider inset provider that returns two fixed pixel values and ignores the grid and divider
 * passed in.
 */
package com.raltevo.simple

import androidx.annotation.Px
import androidx.annotation.VisibleForTesting

internal class FixedDividerSpacing(
    @Px @VisibleForTesting private val horizontalSpacing: Int,
    @Px @VisibleForTesting private val verticalSpacing: Int
) :
    DividerInsetProvider {
    @Px
    override fun getInsetStart(grid: GridParams, divider: DividerInfo): Int {
        return horizontalSpacing
    }

    @Px
    override fun getInsetEnd(grid: GridParams, divider: DividerInfo): Int {
        // The end inset is the vertical value, not the horizontal one.
        return verticalSpacing
    }
}

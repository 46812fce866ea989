package com.raltevo.simple

import androidx.annotation.Px
import com.fondesa.recyclerviewdivider.Side

/**
 * Gives the part of a divider's size that goes into the offset of the item on the given side.
 */
interface DividerOffsetProvider {
    /**
     * Result is in pixels, like the offset passed in.
     */
    @Px
    fun getOffset(grid: GridParams, divider: DividerInfo, dividerSide: Side, @Px offset: Int): Int
}

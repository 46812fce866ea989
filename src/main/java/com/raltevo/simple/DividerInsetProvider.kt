package com.raltevo.simple

import androidx.annotation.Px

/**
 * Gives how far a divider of the grid is kept from the start and the end of its item.
 */
interface DividerInsetProvider {
    /**
     * In pixels, not dp; Int.dimens converts a dp value.
     */
    @Px
    fun getInsetStart(grid: GridParams, divider: DividerInfo): Int

    @Px
    fun getInsetEnd(grid: GridParams, divider: DividerInfo): Int
}

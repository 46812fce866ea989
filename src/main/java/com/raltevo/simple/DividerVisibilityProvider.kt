package com.raltevo.simple

/**
 * Tells whether a divider of the grid is laid out and drawn at all.
 */
interface DividerVisibilityProvider {
    /**
     * Asked for each divider on its own, so single dividers can be hidden.
     */
    fun isVisible(grid: GridParams, divider: DividerInfo): Boolean
}

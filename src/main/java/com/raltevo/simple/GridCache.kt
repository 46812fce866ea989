package com.raltevo.simple

/**
 * Keeps a built grid for a span count and an item count.
 */
interface GridCache {
    fun put(spanCount: Int, itemCount: Int, grid: GridParams)

    /**
     * A null result means no grid is kept for this pair of counts.
     */
    fun get(spanCount: Int, itemCount: Int): GridParams?

    fun clear()
}

/*
 * Holds at most one GridParams, keyed by spanCount and itemCount; each put overwrites the previous
 * entry.
 */
package com.raltevo.simple

class GridSpanCache : GridCache {
    private var cache: CacheEntry? = null

    override fun put(spanCount: Int, itemCount: Int, grid: GridParams) {
        cache = CacheEntry(spanCount, itemCount, grid)
    }

    override fun get(spanCount: Int, itemCount: Int): GridParams? {
        // Returns null unless both counts equal the stored entry's, so a stored (3, 10) misses a
        // lookup for (3, 11).
        return cache?.takeIf { entry ->
            entry.spanCount == spanCount && entry.itemCount == itemCount
        }?.grid
    }

    override fun clear() {
        cache = null
    }

    private data class CacheEntry(
        val spanCount: Int,
        val itemCount: Int,
        val grid: GridParams
    )
}

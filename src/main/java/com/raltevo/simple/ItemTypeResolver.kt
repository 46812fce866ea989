package com.raltevo.simple

/** Gives the view type of an item. */
interface ItemTypeResolver {
    /**
     * item may be null; position is the row whose type is asked for.
     */
    fun resolveType(item: Any?, position: Int): Int
}

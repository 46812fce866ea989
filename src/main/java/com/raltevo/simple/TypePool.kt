package com.raltevo.simple

import android.util.ArrayMap
import android.util.SparseArray

/**
 * Registrations of a [MultiTypeAdapter]: binders by layout id, and the item class to view type
 * resolvers (the first class is kept in [singleEntry] until a second one is registered).
 */
class TypePool<T> {
    /**
     * Keyed by layout id, so a second binder with the same layout replaces the first.
     */
    val binders = SparseArray<ItemBinder<*>>()
    var singleEntry: ClassResolverEntry? = null
    var resolverMap: ArrayMap<Class<*>?, ItemTypeResolver>? = null
    var typeCount = 0
}

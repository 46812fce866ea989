package com.raltevo.simple

import android.view.View

/**
 * Row callbacks of a [MultiTypeAdapter]: [onBind] once for each new view holder (for example to
 * add a long-click listener), [onItemClick] when a row is tapped.
 */
interface HistoryAdapterListener<T> {
    /**
     * Both methods default to no-ops, so an implementer overrides only what it needs.
     */
    fun onBind(holder: ItemViewHolder) {}

    fun onItemClick(view: View, holder: ItemViewHolder, item: T, position: Int) {}
}

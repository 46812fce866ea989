package com.raltevo.simple

import android.view.View

/**
 * Binds one item type of [MultiTypeAdapter]: [layoutId] is both the row layout and the view type.
 */
abstract class ItemBinder<T>(private val layoutRes: Int) {

    /**
     * Open so a binder can return another layout. The value is also the view type, so two binders
     * must not share it.
     */
    open fun layoutId(): Int = layoutRes

    /** Called once per row view, right after it is inflated. */
    open fun initView(view: View) {}

    /** Called once per view holder, after the adapter's listener is attached. */
    open fun onCreated(holder: ItemViewHolder) {}

    abstract fun bind(holder: ItemViewHolder, item: T, position: Int)

    /** Partial rebind; by default nothing changes. */
    open fun bindPayloads(holder: ItemViewHolder, position: Int, payloads: MutableList<Any>) {}

    /**
     * False by default: a holder that fails to recycle, for example one with a running animation,
     * is dropped rather than reused.
     */
    open fun onFailedToRecycle(holder: ItemViewHolder): Boolean = false

    open fun onAttached(holder: ItemViewHolder) {}

    open fun onDetached(holder: ItemViewHolder) {}

    open fun onRecycled(holder: ItemViewHolder) {}
}

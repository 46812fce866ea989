package com.raltevo.simple

import android.annotation.SuppressLint
import com.base.subscribe.module.product.adapter.ProductAdapter

/** Posted after a product is removed from [ProductAdapter]: the positions changed, so every card is bound again. */
class NotifySelectRunnable(private val adapter: ProductAdapter) : Runnable {
    @SuppressLint("NotifyDataSetChanged")
    override fun run() {
        // A full rebind, because the removal shifted positions and notifying a single item would
        // leave stale cards.
        adapter.notifyDataSetChanged()
    }
}

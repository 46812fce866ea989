/*
 * Defers removing a product from a ProductAdapter and passes along an end action that matches the
 * holder kind it was built with. Each public constructor fixes type to its holder class: 0 for
 * ProductTwoViewHolder and 1 for ProductViewHolder.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.base.subscribe.module.product.adapter.ProductOneTimerEndAction
import com.base.subscribe.module.product.adapter.ProductTwoTimerEndAction

class RemoveProductRunnable private constructor(
    private val type: Int,
    private val adapter: ProductAdapter,
    private val product: ProductEntity,
    private val skuTag: String,
    private val holder: Any
) : Runnable {

    constructor(
        adapter: ProductAdapter,
        product: ProductEntity,
        skuTag: String,
        holder: ProductAdapter.ProductTwoViewHolder
    ) : this(0, adapter, product, skuTag, holder)

    constructor(
        adapter: ProductAdapter,
        product: ProductEntity,
        skuTag: String,
        holder: ProductAdapter.ProductViewHolder
    ) : this(1, adapter, product, skuTag, holder)

    override fun run() {
        when (type) {
            // These casts hold only because the public constructors pair type with the holder
            // class; the private constructor accepts any holder.
            0 -> adapter.removeData(
                product,
                ProductTwoTimerEndAction(adapter, product, skuTag, holder as ProductAdapter.ProductTwoViewHolder)
            )
            1 -> adapter.removeData(
                product,
                ProductOneTimerEndAction(adapter, product, skuTag, holder as ProductAdapter.ProductViewHolder)
            )
        }
    }
}

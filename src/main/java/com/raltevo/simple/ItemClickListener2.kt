package com.raltevo.simple

import android.view.View
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

/**
 * Click on a product card of [ProductAdapter]: hands the bound product, its position and the
 * holder to the holder's handleItemClick.
 */
class ItemClickListener2 private constructor(
    private val adapter: ProductAdapter,
    private val product: ProductEntity,
    private val position: Int,
    private val holder: ProductAdapter.BaseProductViewHolder
) : View.OnClickListener {

    /**
     * The public constructors take only the two concrete holder types, so one branch of onClick's
     * when always matches.
     */
    constructor(adapter: ProductAdapter, product: ProductEntity, position: Int, holder: ProductAdapter.ProductViewHolder) :
        this(adapter, product, position, holder as ProductAdapter.BaseProductViewHolder)

    constructor(adapter: ProductAdapter, product: ProductEntity, position: Int, holder: ProductAdapter.ProductTwoViewHolder) :
        this(adapter, product, position, holder as ProductAdapter.BaseProductViewHolder)

    /**
     * The product and position are the ones captured when the listener was made, not read again at
     * click time.
     */
    override fun onClick(view: View) {
        // Each branch passes holder with its smart-cast concrete type, which selects that holder's
        // handleItemClick.
        when (holder) {
            is ProductAdapter.ProductViewHolder -> holder.handleItemClick(adapter, product, position, holder, view)
            is ProductAdapter.ProductTwoViewHolder -> holder.handleItemClick(adapter, product, position, holder, view)
        }
    }
}

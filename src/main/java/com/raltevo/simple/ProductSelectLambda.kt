/*
 * Selection handler for a product list. It logs the chosen position, passes product, position and
 * view holder to the fragment's callback if one is set, then binds the product to the fragment.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

class ProductSelectLambda(private val owner: MultProductFragment) : (ProductEntity, Int, ProductAdapter.BaseProductViewHolder) -> Unit {

    override fun invoke(product: ProductEntity, position: Int, viewholder: ProductAdapter.BaseProductViewHolder) {
        Logger2.i("MultProductFragment", "当前列表选中 $position")
        owner.subCallback?.onSelectedProductItem(owner.source, product, position, viewholder)
        MultProductFragment.bindProduct(owner, product)
    }
}

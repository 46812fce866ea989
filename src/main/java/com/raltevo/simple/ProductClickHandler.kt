/*
 * Product list click callback. It logs the position, then forwards the fragment's source, the
 * product, the position and the view holder to subCallback, skipping that step when subCallback is
 * null.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.module.product.adapter.ProductAdapter

class ProductClickHandler(private val msc: MultProductFragment) :
    Function3<ProductEntity, Int, ProductAdapter.BaseProductViewHolder, Unit> {
    override fun invoke(p1: ProductEntity, p2: Int, p3: ProductAdapter.BaseProductViewHolder) {
        Logger2.log("MultProductFragment", "当前列表被点击 $p2")
        msc.subCallback?.clickProductItem(
            msc.source,
            p1,
            p2,
            p3
        )
    }
}

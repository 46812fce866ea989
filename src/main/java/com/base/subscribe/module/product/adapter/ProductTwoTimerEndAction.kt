/*
 * Runs when a two-layout row's countdown ends and repairs the adapter's selection. If the expired
 * row is the selected product, its timer entry is dropped and the index resets to 0 before the
 * selection callback fires; otherwise the index is re-synced to where the selected product now
 * sits.
 */
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.Logger2

class ProductTwoTimerEndAction(
    private val adapter: ProductAdapter,
    private val entity: ProductEntity,
    private val skuTag: String,
    private val holder: ProductAdapter.ProductTwoViewHolder
) : () -> Unit {
    override fun invoke() {
        // Matches on sku id, so a null selection never matches and takes the else branch.
        if (entity.sku.id == adapter.mSelectProduct?.sku?.id) {
            adapter.mTimerMap.remove(skuTag)
            if (adapter.products.isNotEmpty()) {
                adapter.mSelectPos = 0
                adapter.mSelectProduct?.let {
                    Logger2.i("ProductAdapter","倒计时结束后选中 ${it.sku.name}")
                    // The callback receives whatever mSelectProduct holds after mSelectPos is set
                    // to 0.
                    adapter.onSelectProductCallback?.invoke(it, adapter.mSelectPos, holder)
                }
            }
        } else {
            // 通过数据源获取有效索引
            val targetIndex = adapter.products.indexOf(adapter.mSelectProduct)
            // indexOf gives -1 when the selection is null or no longer in products; mSelectPos is
            // then left unchanged.
            if (targetIndex != -1) {
                adapter.mSelectPos = targetIndex
            }
        }
    }
}

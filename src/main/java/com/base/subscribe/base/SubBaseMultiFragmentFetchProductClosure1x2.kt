/*
 * Completion callback for the product load. On the main thread, a non-null list is appended to
 * mProducts, the selected product is resolved and success is reported; a null list reports
 * failure.
 */
package com.base.subscribe.base

import com.base.subscribe.bean.ProductEntity
import com.raltevo.simple.Logger2
import com.raltevo.simple.handleUI

/**
 * 商品拉取完成
 */
internal class SubBaseMultiFragmentFetchProductClosure1x2(private val fragment: SubBaseMultiFragment) :
    (MutableList<ProductEntity>?) -> Unit {
    override fun invoke(list: MutableList<ProductEntity>?) {
        //进入主线程
        handleUI {
            list?.let {
                // The list is appended rather than replacing mProducts, so any earlier entries
                // stay.
                fragment.mProducts.addAll(it)
                Logger2.d(SubBaseMultiFragment.TAG, "onResult() skuList = ${it.size}")
                fragment.parseSelectProduct()
                fragment.fetchDataSuccess()
            } ?: run {
                Logger2.d(SubBaseMultiFragment.TAG, "onResult() skuList is null")
                fragment.fetchDataFailed()
            }
        }
    }
}

/*
 * Error callback for the product load. It logs the throwable. If the fragment supplies non-empty
 * default products, it merges them the same way the loader does and reports success; otherwise it
 * reports failure.
 */
package com.base.subscribe.base

import com.base.subscribe.manager.SkuDataHolder
import com.raltevo.simple.Logger2

/**
 * 商品拉取失败
 */
internal class SubBaseMultiFragmentFetchProductClosure1x3(private val fragment: SubBaseMultiFragment) :
    (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger2.e(
            SubBaseMultiFragment.TAG,
            "fetchProduct 异常 = ${error.message?:""}"
        )
        //如果拉取失败，使用默认商品
        val resultProductList = fragment.getDefaultProducts() ?: emptyList()
        if (resultProductList.isNotEmpty()) {
            fragment.mProducts.addAll(
                SkuDataHolder.mergeSkuList(
                    fragment.onBindPage(),
                    isUseMultiPage = false,
                    resultProductList,
                    fragment.payChanelConfig(),
                    fragment.isRemoveCountdownProduct()
                )
            )
            Logger2.e(SubBaseMultiFragment.TAG, "使用默认商品:${fragment.mProducts}")

            // The selection is resolved only after mProducts is filled, so parseSelectProduct
            // works on the merged default products.
            fragment.parseSelectProduct()
            fragment.fetchDataSuccess()
        } else {
            fragment.fetchDataFailed()
        }
    }
}

/*
 * Implements SubCallback for the multi-product screen. Every handler does nothing except
 * paySuccess, which logs the purchase.
 */
package com.base.subscribe.module.product

import com.base.subscribe.SubCallback
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.module.product.adapter.ProductAdapter
import com.raltevo.simple.AppLogger

internal class MultProductCallback : SubCallback {
    override fun loginSuccess(userInfo: UserInfo?) {

    }

    override fun onPageShow(source: String) {
    }

    /**
     * Returns false for every call, whatever fromPage is.
     */
    override fun onLogin(fromPage: Boolean): Boolean {
        return false
    }

    override fun clickProductItem(
        source: String,
        productEntity: ProductEntity?,
        index: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
    }

    override fun onSelectedProductItem(
        source: String,
        productEntity: ProductEntity?,
        index: Int,
        viewholder: ProductAdapter.BaseProductViewHolder
    ) {
    }

    override fun clickPay(source: String, productEntity: ProductEntity?) {
    }

    override fun paySuccess(source: String, productEntity: ProductEntity?) {
        // The message reads "payment purchase succeeded"; only the fixed tag and text are logged,
        // not source or productEntity.
        AppLogger.log("MultProductActivity", "支付购买成功")
    }

    /**
     * The failure, including msg and index, is ignored: nothing is logged or shown.
     */
    override fun payFailed(
        source: String,
        productEntity: ProductEntity?,
        index: Int,
        msg: String
    ) {

    }
}

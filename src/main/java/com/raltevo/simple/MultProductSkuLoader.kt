/*
 * Fetches the multi-product page's SKUs from the pay SDK, asking for third-party SKUs only when
 * the configured pay channels need them. It then merges the result with the pay channel config
 * into the page's SKU data.
 */
package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk

class MultProductSkuLoader(@JvmField val source: String) {

    suspend fun load(): Any? {
        AppLogger.debug(TAG, "mSource = $source")
        AppLogger.debug(TAG, "多商品网络请求")
        val netList = PaySdk.querySkus(
            PaySdkManager.PAGE_MULTIPLE,
            PaySdkManager.isNeedQueryThirdSku(PayChanelHolder.config.supportPayChanelList)
        )
        AppLogger.debug(TAG, "netList = $netList")
        // A null or empty network result returns null without merging, so callers must treat null
        // as no products.
        return if (netList.isNullOrEmpty()) null
        else SkuDataHolder.mergeSkuList(
            PaySdkManager.PAGE_MULTIPLE,
            false,
            netList,
            PayChanelHolder.config
        )
    }

    companion object {

        private const val TAG = "MultProductViewModel"
    }
}

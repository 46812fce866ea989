/*
 * Fetches the products for the retain dialog's page in a coroutine. It queries a second time when
 * the first result is null or holds a sku whose third-party sku is null. A non-null list replaces
 * the dialog's exitSkus, then callback runs. An exception, a null list or a missing callback runs
 * onFail instead.
 */
package com.base.subscribe.base.dialog

import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.raltevo.simple.LaunchScope
import com.raltevo.simple.Logger2

/**
 * kotlin 协程拉取挽留商品
 */
internal class SubBaseRetainDialogFetchExitProductClosure(
        private val onFail: (() -> Unit)?,
        private val dialog: SubBaseRetainDialog,
        private val callback: (() -> Unit)?
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        // runCatching turns an exception from either query into a failure; the second result is
        // kept even if it is still null or incomplete.
        val res = runCatching {
            Logger2.d(SubBaseRetainDialog.TAG, "挽留商品网络请求")
            //是否需要查询3方商品
            val enable3Sku = PaySdkManager.isNeedQueryThirdSku(dialog.payChanelConfig().supportPayChanelList)
            var netList = PaySdk.querySkus(dialog.onBindProductPage(), enable3Sku)
            Logger2.d(SubBaseRetainDialog.TAG, "netList = " + netList)
            Logger2.b(SubBaseRetainDialog.TAG, "需要进行检查3方 thirdSku ")
            //检查一遍 3方sku信息，是否存在为null ，进行重试
            var retryRequest = netList == null
            if (netList != null) {
                for (sku in netList) {
                    if (SkuDataHolder.isThirdSkuNull(sku)) {// 3 方 sku 为空
                        Logger2.b(SubBaseRetainDialog.TAG, "存在 3 方商品 [${sku.name}] thirdSku 为 null，再次拉取一次商品")
                        retryRequest = true
                        break
                    }
                }
            }
            if (retryRequest) {
                Logger2.b(SubBaseRetainDialog.TAG, "触发再次拉取商品")
                netList = PaySdk.querySkus(dialog.onBindProductPage(), enable3Sku)
                Logger2.b(SubBaseRetainDialog.TAG, "再次拉取商品，结束")
            }
            netList
        }
        when {
            //请求失败
            res.isFailure -> {
                onFail?.invoke()
            }

            // 请求成功
            res.isSuccess -> {
                val list = res.getOrNull()
                if (list != null) {
                    // Clearing before adding replaces the list on each fetch rather than merging
                    // it.
                    dialog.exitSkus.clear()
                    dialog.exitSkus.addAll(list)
                }
                if (list != null && callback != null) {
                    callback.invoke()
                } else {
                    // exitSkus has already been filled when this runs because callback is null.
                    onFail?.invoke()
                }
            }
        }
    }
}

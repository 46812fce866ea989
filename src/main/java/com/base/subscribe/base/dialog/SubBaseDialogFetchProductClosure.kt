/*
 * Loads the dialog's SKU list inside a coroutine and reports the outcome. It queries the SKUs for
 * the dialog's bound page, asking for third-party data when the supported pay channels need it. If
 * any returned SKU lacks that data, it queries once more. A non-null result replaces mSkus and
 * calls callback; an exception or a null list calls onFail and leaves mSkus unchanged.
 */
package com.base.subscribe.base.dialog

import com.base.subscribe.PaySdkManager
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.PaySdk
import com.tools.pay.entity.Sku
import com.raltevo.simple.Logger2
import kotlinx.coroutines.CoroutineScope

internal class SubBaseDialogFetchProductClosure(
    private val onFail: (() -> Unit)?,
    private val dialog: SubBaseDialog,
    private val callback: (() -> Unit)?,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        runCatching {
            Logger2.d(SubBaseDialog.TAG, "弹窗商品网络请求")
            val isAutoQueryThirdSku = PaySdkManager.isNeedQueryThirdSku(dialog.payChanelConfig().supportPayChanelList)
            Logger2.d(SubBaseDialog.TAG, "isAutoQueryThirdSku = $isAutoQueryThirdSku")
            var netList: List<Sku>? = PaySdk.querySkus(dialog.bindProductPage(), isAutoQueryThirdSku)
            if (isAutoQueryThirdSku) {
                netList?.let { list ->
                    if (list.isNotEmpty()) {
                        var isNeedAgain = false
                        for (sku in list) {
                            if (SkuDataHolder.isThirdSkuNull(sku)) {
                                //有第三方商品为null，再次拉取一次商品
                                Logger2.log(SubBaseDialog.TAG, "存在 3 方商品 [${sku.name}] thirdSku 为 null，再次拉取一次商品")
                                isNeedAgain = true
                                break
                            }
                        }
                        if (isNeedAgain) {
                            Logger2.log(SubBaseDialog.TAG, "触发再次拉取商品")
                            // Only one retry is made, and its result is used without checking the
                            // SKUs again.
                            netList = PaySdk.querySkus(dialog.bindProductPage(), true)
                            Logger2.log(SubBaseDialog.TAG, "再次拉取商品，结束")
                        }
                    }
                }
            }
            Logger2.d(SubBaseDialog.TAG, "netList = $netList")
            netList
        }.getOrNull()?.let {
            dialog.mSkus.clear()
            dialog.mSkus.addAll(it)
            // onFail runs here only when callback is null, because a present callback returns Unit
            // rather than null. An empty list still counts as success.
            callback?.invoke() ?: onFail?.invoke()
        } ?: onFail?.invoke()
    }
}

/*
 * Suspending loader that builds the fragment's product list. It takes skus from the local holder
 * or the network, and falls back to the fragment's default products when none come back. The
 * result is merged through SkuDataHolder.mergeSkuList with the page, channel config and
 * countdown-removal flag. When third-party sku querying applies and some sku lacks its third-party
 * sku, it fetches from the network once more before merging. It returns null only when both the
 * sku list and the defaults are null or empty.
 */
package com.base.subscribe.base

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import com.raltevo.simple.Logger2

/**
 *  拉取网络商品
 */
internal class SubBaseMultiFragmentFetchProductClosure1x1(private val fragment: SubBaseMultiFragment) :
    suspend () -> MutableList<ProductEntity>? {
    override suspend fun invoke(): MutableList<ProductEntity>? {

        Logger2.d(SubBaseMultiFragment.TAG, "mSource = ${fragment.mSource}")

        val isAutoQueryThirdSku = PaySdkManager.isNeedQueryThirdSku(
            fragment.payChanelConfig().supportPayChanelList
        )

        Logger2.d(
            SubBaseMultiFragment.TAG,
            "isAutoQueryThirdSku = $isAutoQueryThirdSku"
        )
        var list: List<Sku>? = null
        // The local cache is used only when the fragment allows it and the holder already has data
        // for this page. Otherwise the skus are fetched synchronously from the network.
        if (fragment.isUseLocalData() && SkuDataHolder.isLocalMultiHadData(fragment.onBindPage())) {
            Logger2.d(SubBaseMultiFragment.TAG, "本地已经有数据了，不再网络请求")
            list = SkuDataHolder.getMultiProductList(fragment.onBindPage())
        } else {
            //同步拉取商品
            list = fragment.getSkuFromNet(isAutoQueryThirdSku)
        }
        Logger2.d(SubBaseMultiFragment.TAG, "netList = $list")
        // Null and empty lists are handled the same way. If the defaults are also empty, control
        // falls through to return null.
        if (list == null || list.isEmpty()) {
            val resultProductList = fragment.getDefaultProducts() ?: emptyList()
            if (resultProductList.isNotEmpty()) {
                Logger2.e(SubBaseMultiFragment.TAG, "使用默认商品:$resultProductList")
                return SkuDataHolder.mergeSkuList(
                    fragment.onBindPage(),
                    false,
                    resultProductList,
                    fragment.payChanelConfig(),
                    fragment.isRemoveCountdownProduct()
                )
            }
        } else {
            //存在 thirdSku 为空的 3 方商品时，再次拉取一遍商品
            if (isAutoQueryThirdSku) {
                Logger2.e(
                    SubBaseMultiFragment.TAG,
                    "需要进行检查3方 thirdSku "
                )
                var needReload = false
                // The loop stops at the first sku whose third-party sku is null. One such sku
                // triggers a single refetch, and the refetched list is not checked again.
                for (sku in list) {
                    if (SkuDataHolder.isThirdSkuNull(sku)) {
                        Logger2.e(
                            SubBaseMultiFragment.TAG,
                            "存在 3 方商品 [${sku.name},${sku.payChannel},${sku.thirdSkuId}] thirdSku 为 null，再次拉取一次商品"
                        )
                        needReload = true
                        break
                    }
                }

                if (needReload) {
                    Logger2.e(
                        SubBaseMultiFragment.TAG,
                        "触发再次拉取商品"
                    )
                    list = fragment.getSkuFromNet(true)
                    Logger2.e(
                        SubBaseMultiFragment.TAG,
                        "再次拉取商品，结束"
                    )
                }
            }
            return SkuDataHolder.mergeSkuList(
                fragment.onBindPage(), false,
                list, fragment.payChanelConfig(), fragment.isRemoveCountdownProduct()
            )
        }
        return null
    }
}

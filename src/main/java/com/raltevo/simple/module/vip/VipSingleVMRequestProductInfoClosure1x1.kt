/*
 * Suspend function object that loads SKU JSON and maps it to a SkuDetail. When loading is not
 * shown and the source is "splash", it waits for the first value from the SKU config's data store;
 * otherwise it serializes the cached "page4" SKU list. Null or empty JSON returns null; otherwise
 * Gson parses it through SkuListType and SkuDetailMapper builds the result.
 */
package com.raltevo.simple.module.vip

import android.text.TextUtils
import com.google.gson.Gson
import com.raltevo.simple.GsonDelayUtil
import com.raltevo.simple.PayManager
import com.raltevo.simple.SkuDataHolder
import com.raltevo.simple.SkuDetailMapper
import com.raltevo.simple.SkuInfo
import com.raltevo.simple.SkuRequestSuspend
import com.raltevo.simple.SuspendHelper
import com.raltevo.simple.bean.sub.SkuDetail

/**
 * 请求价格配置
 */
class VipSingleVMRequestProductInfoClosure1x1(
    val showLoading: Boolean,
    val source: String
) : suspend () -> SkuDetail? {
    override suspend fun invoke(): SkuDetail? {
        var result: SkuDetail? = null
        val json = if (!showLoading && TextUtils.equals(source, "splash")) {
            val skuConfig = SkuDataHolder.skuConfig
            SuspendHelper.awaitFirst(SkuRequestSuspend(skuConfig.dataStore.data, skuConfig)) as String?
        } else {
            val cacheSkuData = PayManager.loadSkuList("page4")
            // An empty cache gives null JSON here rather than an empty array.
            if (cacheSkuData.isNullOrEmpty()) null else GsonDelayUtil.toJson(cacheSkuData)
        }
        if (!TextUtils.isEmpty(json)) {
            val type = SkuListType().type
            val cachedList: List<SkuInfo>? = Gson().fromJson(json, type)
            result = SkuDetailMapper.fromSkuList(cachedList)
        }
        return result
    }
}

/*
 * Builds a callback that merges one sku into the cache entry named by the tag it receives. An
 * empty cache gets a new product created from sku and config, which is put under the tag and also
 * left in resultRef for the caller. A non-empty cache without that tag is left untouched.
 */
package com.raltevo.simple

import com.base.subscribe.bean.PayChanelConfig
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.SkuDataHolder
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

/**
 * 按skuTag把sku写入缓存；缓存为空时创建新的商品信息
 */
fun updatePaySkuToCache(
        skuCache: ConcurrentHashMap<String, ProductEntity>,
        sku: Sku,
        resultRef: Ref.ObjectRef<ProductEntity?>,
        skuDetailTag: Boolean,
        payTag: String,
        config: PayChanelConfig,
        mode: Int,
    ): (String) -> Unit = { skuTag ->
        when (mode) {
            // Mode 0 hands the sku to putPaySku whenever the tag exists, whatever channel the
            // cached sku has.
            0 -> {
                if (skuCache.containsKey(skuTag)) {
                    skuCache[skuTag]?.putPaySku(sku.payChannel, sku)
                } else if (skuCache.isEmpty()) {
                    resultRef.element = SkuDataHolder.createNewSkuDetail(skuDetailTag, payTag, sku, config)
                    resultRef.element?.let { skuCache.put(skuTag, it) }
                }
            }
            else -> {
                //更新Sku
                if (skuCache.containsKey(skuTag)) {
                    val entity = skuCache[skuTag]
                    val entitySku = entity?.sku
                    // Other modes skip the sku when its pay channel equals the cached entity's sku
                    // channel. For example, with cached channel A, a new channel A sku does
                    // nothing and a channel B sku is added. An entity with no sku counts as
                    // different.
                    val samePayChannel = entity != null && entitySku != null && sku.payChannel == entitySku.payChannel
                    //如果缓存中的sku支付渠道与该sku不同，更新新的sku到map中
                    if (!samePayChannel && entity != null) {
                        entity.putPaySku(sku.payChannel, sku)
                    }
                } else if (skuCache.isEmpty()) {
                    resultRef.element = SkuDataHolder.createNewSkuDetail(skuDetailTag, payTag, sku, config)
                    resultRef.element?.let { skuCache.put(skuTag, it) }
                }
            }
        }
    }

/*
 * Callback that only logs the received skuTag. It then asks PaySdkManager for the timer tag of the
 * sku under tagKey, passing a SkuClickLambda built from the external data, the product reference
 * and the sku.
 */
package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

internal class SkuTagCallback(private val sku:Sku,private val tagKey:String,private val skuExternal: SkuExternal,private val skuRef:Ref.ObjectRef<ProductEntity?>):(String)->Unit{

    override fun invoke(skuTag: String) {
        AppLogger.log("SkuDataHolder","createNewSkuDetail skuTag = $skuTag")
        PaySdkManager.getTimerTag(sku,tagKey,SkuClickLambda(skuExternal,skuRef,sku))
    }

}

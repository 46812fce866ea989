/*
 * Sku callback with two modes chosen by the constructor. Mode 0 reports a comma-joined description
 * string to a callback. Mode 1 decides whether to put a default-selected ProductEntity into a
 * shared Ref. In mode 1 the invoked value is a timer tag used as the key into
 * ProductDownTimeManager. Non-timer skus always get an entity and have their start time reset.
 * Timer skus get one only while their countdown has not ended.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import kotlin.jvm.internal.Ref

class SkuClickLambda private constructor(private val mode: Int, private val data: Any?, private val sku: Sku?, private val callback: Any?) : Function1<Any?, Unit> {

    constructor(external: SkuExternal?, ref: Ref.ObjectRef<ProductEntity?>?, sku: Sku?) : this(1, external, sku, ref)

    constructor(sku: Sku?, tag: String?, callback: Function1<String, Unit>?) : this(0, tag, sku, callback)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) { when (mode) {
            // Example: name "Pro", value "_m", skuType 2 and tag "t" give "Pro_m,2,t". A null sku
            // puts "null" in both sku parts.
            0 -> { val callbackString = "${sku?.name}" + (value as String) + "," +
                    "${sku?.skuType}," +
                    "$data"
                (callback as Function1<String, Unit>?)?.invoke(callbackString)
            }
            else -> {
                val timerTag = value as String
                val external = data as SkuExternal
                val ref = callback as Ref.ObjectRef<ProductEntity?>
                if (external.isNotTimerSku()) {
                    ProductDownTimeManager.resetStartTime(timerTag)
                    ref.element = ProductEntity()
                    val element = ref.element
                    element?.isDefaultSelected = true
                    element?.sku = sku
                    element?.external = external
                    // sku!! throws if this mode was built with a null sku.
                    element?.putPaySku(sku!!.payChannel, sku)
                } else {
                    val currentTimeMillis = System.currentTimeMillis()
                    // -1 marks no saved start, so the first call stores now and later calls keep
                    // measuring from that first moment.
                    if (ProductDownTimeManager.getStartTime(timerTag) == -1L) {
                        ProductDownTimeManager.saveStartTime(timerTag, currentTimeMillis)
                    }
                    val startTime = ProductDownTimeManager.getStartTime(timerTag)
                    LogUtil.log("SkuDataHolder", "spStartTime = $startTime")
                    // Offer the timed sku only while its countdown window is still open
                    val inTimeWindow = if (startTime == -1L) {
                        // interval is multiplied by 3600000, so it is counted in hours.
                        external.interval * 3600000L + currentTimeMillis < System.currentTimeMillis()
                    } else {
                        !ProductDownTimeManager.isTimeEnd(timerTag, external.interval)
                    }
                    if (inTimeWindow) {
                        ref.element = ProductEntity()
                        val element = ref.element
                        element?.isDefaultSelected = true
                        element?.sku = sku
                        element?.external = external
                        element?.putPaySku(sku!!.payChannel, sku)
                    }
                }
            } }
    }
}

/*
 * Receives a SKU's countdown tag and decides whether its ProductEntity joins productList and
 * skuMap. Fresh SKUs reset the tag's start time and are always added. Other SKUs record a start
 * time and, when isGap is set, are added only if the countdown check allows it. isSelected is a
 * shared Ref, so once an added entity takes default selection, later entities handled with the
 * same ref are set false.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.SkuExternal
import com.base.subscribe.manager.ProductDownTimeManager
import com.tools.pay.entity.Sku
import java.util.concurrent.ConcurrentHashMap
import kotlin.jvm.internal.Ref

class TimerTagCallback(
    private val isFreshSku: Boolean,
    private val productList: ArrayList<ProductEntity>,
    private val pe: ProductEntity,
    private val skuMap: ConcurrentHashMap<Any, ProductEntity>,
    private val productId: Ref.ObjectRef<Any>,
    private val isSelected: Ref.BooleanRef,
    private val sku: Sku,
    private val isGap: Boolean,
    private val se: SkuExternal
) : (String) -> Unit {
    override fun invoke(timerTag: String) {
        AppLogger.log("SkuDataHolder", "当前sku的倒计时特征值 = $timerTag")
        if (isFreshSku) {
            // 不需要考虑购买倒计时
            ProductDownTimeManager.resetStartTime(timerTag)
            productList.add(pe)
            // The entity is keyed by the current value of the shared productId ref.
            skuMap[productId.element] = pe
            if (!isSelected.element) {
                pe.isDefaultSelected = sku.defaultSelected
                if (pe.isDefaultSelected) {
                    isSelected.element = true
                }
            } else {
                pe.isDefaultSelected = false
            }
        } else {
            // 记录倒计时的起始时间
            val pRTC = System.currentTimeMillis()

            ProductDownTimeManager.saveStartTime(timerTag, pRTC)

            // 需要考虑购买倒计时时，按起始时间判断是否展示该商品
            val intervalNotEd = if (isGap) {
                val spStartTime = ProductDownTimeManager.getStartTime(timerTag)
                AppLogger.log("SkuDataHolder", "spStartTime = $spStartTime")
                // A value of -1 means no start time is known. The window is then interval hours
                // (3,600,000 ms each) from pRTC; for example, interval 2 gives pRTC + 7,200,000.
                // The whole check is negated, so the product is kept only when the inner result is
                // false.
                !(if (spStartTime == -1L) {
                    pRTC + se.interval * 3600000L >= System.currentTimeMillis()
                } else {
                    ProductDownTimeManager.isTimeEnd(timerTag, se.interval)
                })
            } else {
                // 不需要考虑购买倒计时
                true
            }

            if (intervalNotEd) {
                productList.add(pe)
                skuMap[productId.element] = pe
                if (!isSelected.element) {
                    pe.isDefaultSelected = sku.defaultSelected
                    if (pe.isDefaultSelected) {
                        isSelected.element = true
                    }
                } else {
                    pe.isDefaultSelected = false
                }
            }
        }
    }
}

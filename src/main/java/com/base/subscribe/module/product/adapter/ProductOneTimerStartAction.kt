/*
 * Starts the countdown for one row keyed by skuTag, keeping at most one live timer per tag in
 * mTimerMap. The remaining time comes from ProductDownTimeManager with the entity's interval, or 0
 * when external is null. Ticks and the finish go to ProductViewCountDownCallback.
 */
package com.base.subscribe.module.product.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

// 倒计时开始回调
class ProductOneTimerStartAction(
    private val adapter: ProductAdapter,
    private val entity: ProductEntity,
    private val holder: ProductAdapter.ProductViewHolder
) : (String) -> Unit {
    override fun invoke(skuTag: String) {
        // Cancels any earlier timer under this tag, so a rebound row never runs two timers.
        adapter.mTimerMap[skuTag]?.cancel()
        val remainderTime = ProductDownTimeManager.getAllRemainderTime(skuTag, entity.external?.interval ?: 0)
        val timer = MyCountDownTimer(remainderTime, 10L).apply {
            // Registers the timer before it starts, so the end action can find and remove it.
            adapter.mTimerMap[skuTag] = this
        }
        timer.start(
            ProductViewCountDownCallback(adapter, entity, skuTag, holder)
        )
    }
}

/*
 * Runs the countdown for one product row. When called with a SKU tag, it first cancels any timer
 * already stored under that tag in the shared map, then starts a new one. Each update writes the
 * formatted remaining time into the holder's countdown view, and the finish posts the end callback
 * through a handler.
 */
package com.base.subscribe.base.adapter

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer
import com.raltevo.simple.HandlerHolder
import java.util.concurrent.ConcurrentHashMap

internal class SubBaseProductAdapterBaseViewHolderStartCountDownTimeClosure(
    private val timerMap: ConcurrentHashMap<String, MyCountDownTimer>,
    private val product: ProductEntity,
    private val holder: SubBaseProductAdapter.BaseViewHolder,
    private val onTimeEnd: ((ProductEntity) -> Unit)?,
) : (String) -> Unit {

    override fun invoke(skuTag: String) {
        // Cancelling first leaves at most one running timer per tag in the map. A previous timer
        // that was not cancelled would keep ticking and updating its own holder.
        timerMap[skuTag]?.cancel()
        val allRemainderTime = ProductDownTimeManager.getAllRemainderTime(skuTag, product.external?.interval ?: 0)
        val newTimer = MyCountDownTimer(allRemainderTime, 10)
        timerMap[skuTag] = newTimer
        newTimer.start(object : MyCountDownTimer.DefaultTimerCallBack() {
            override fun onFinish() {
                HandlerHolder.handler.post { onTimeEnd?.invoke(product) }
            }

            override fun onStart(millis: Long) {
                super.onStart(millis)
                holder.tvCountDown?.text = CountDownTimeUtils.getCountDownTimeStr(millis)
            }

            override fun onTick(millis: Long) {
                holder.tvCountDown?.text = CountDownTimeUtils.getCountDownTimeStr(millis)
            }
        })
    }
}

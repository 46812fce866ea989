/*
 * Starts the dialog's countdown for a SKU tag, using the remaining time from
 * ProductDownTimeManager. It shows the formatted time in mCountDown on start and on each tick, and
 * calls onCountDownEnd when the timer finishes.
 */
package com.base.subscribe.base.dialog

import android.widget.TextView
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer

internal class SubBaseDialogStartCountDownClosure(
    private val product: ProductEntity,
    private val dialog: SubBaseDialog,
) : (String) -> Unit {

    override fun invoke(skuTag: String) {
        // A null external falls back to an interval of 0.
        val allRemainderTime = ProductDownTimeManager.getAllRemainderTime(skuTag, product.external?.interval ?: 0)
        // No reference to the timer is kept, so a second call starts another timer alongside the
        // first.
        MyCountDownTimer(allRemainderTime, 10).start(object : MyCountDownTimer.DefaultTimerCallBack() {
            override fun onFinish() {
                dialog.onCountDownEnd()
            }

            override fun onStart(millis: Long) {
                super.onStart(millis)
                (dialog.mCountDown as? TextView)?.text = CountDownTimeUtils.getCountDownTimeStr(millis)
            }

            override fun onTick(millis: Long) {
                (dialog.mCountDown as? TextView)?.text = CountDownTimeUtils.getCountDownTimeStr(millis)
            }
        })
    }
}

/*
 * Keeps the retain dialog's countdown view showing the remaining time, at start and on each tick,
 * and hands the end of the countdown back to the dialog.
 */
package com.base.subscribe.base.dialog

import android.widget.TextView
import com.base.subscribe.utils.CountDownTimeUtils
import com.base.subscribe.utils.MyCountDownTimer

class SubBaseRetainDialogCountDownCallback(
        private val dialog: SubBaseRetainDialog
) : MyCountDownTimer.DefaultTimerCallBack() {
    override fun onTick(millisUntilFinished: Long) {
        // The text is written only when the view exists and is a TextView; any other view type is
        // left unchanged.
        dialog.mCountDown?.let {
            if (it is TextView) {
                it.text = CountDownTimeUtils.getCountDownTimeStr(millisUntilFinished)
            }
        }
    }

    override fun onStart(millisUntilFinished: Long) {
        super.onStart(millisUntilFinished)
        dialog.mCountDown?.let {
            if (it is TextView) {
                it.text = CountDownTimeUtils.getCountDownTimeStr(millisUntilFinished)
            }
        }
    }

    override fun onFinish() {
        dialog.onCountDownEnd()
    }
}

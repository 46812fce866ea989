/*
 * Wraps Android's CountDownTimer to run a countdown of mTimes milliseconds that ticks every
 * mIntervalTime and reports to one callback. start cancels any earlier timer and stores the
 * callback. It then finishes at once for a non-positive duration, or calls onStart and runs a new
 * timer. cancel stops the countdown without calling onFinish. mIsRunning turns true only at the
 * first tick and false again on finish or cancel.
 */
package com.base.subscribe.utils

import android.os.CountDownTimer
import androidx.annotation.Keep

@Keep
class MyCountDownTimer(private val mTimes: Long, private val mIntervalTime: Long = 1000L) {

    private var mAllTimes: Long = 0
    private var mTimer: CountDownTimer? = null

    private var mIsStart = false
    /**
     * 在你需要的时候使用 该参数判断是否在运行计时
     * 可使用于判断按钮是否可以用
     */
    internal var mIsRunning = false
    internal var mCallBack: OnTimerCallBack? = null

    private fun reset() {
        mAllTimes = 0
    }

     /**
      * Reports the finish and clears both flags; start uses it for a non-positive duration and
      * onTick uses it for a tick with no time left.
      */
     internal fun finishCountDown() {
        if (mCallBack != null) {
            mCallBack!!.onFinish()
        }
        mIsStart = false
        mIsRunning = false
    }

    fun cancel() {
        if (mTimer != null) {
            mTimer!!.cancel()
        }
        mIsStart = false
        mIsRunning = false
        mTimer = null
    }

    fun isRunning(): Boolean {
        return mIsRunning
    }

    fun start(callBack: OnTimerCallBack?) {
        if (mTimer != null) {//清除前一次保存数据
            mTimer!!.cancel()
        }
        reset()
        mAllTimes = mTimes
        mCallBack = callBack
        mIsStart = true
        if (mTimes <= 0) {
            finishCountDown()
            return
        }
        if (mCallBack != null) {
            mCallBack!!.onStart(mTimes)
        }
        // Half an interval is added so the ticks land between whole intervals. With 5000 and 1000
        // the timer runs for 5500 ms: the first tick sees about 5500, which the clamp below
        // reports as 5000, and later ticks see about 4500, 3500, 2500, 1500 and 500.
        val millisInFuture = mAllTimes + mIntervalTime / 2
        mTimer = object : CountDownTimer(millisInFuture, mIntervalTime) {
            override fun onFinish() {
                if (mCallBack != null) {
                    mCallBack!!.onFinish()
                }
                mIsStart = false
                mIsRunning = false
                // Inside this object, cancel() resolves to the CountDownTimer's own method, so
                // mTimer still refers to the finished timer.
                cancel()
            }
            override fun onTick(time: Long) {
                mIsRunning = true
                val totalTime: Long = mAllTimes
                // A remaining time above the full duration, as at the first tick because of the
                // added half interval, is reported as the full duration.
                if (time > totalTime) {
                    mCallBack?.onTick(totalTime)
                } else {
                    if (time <= 0) {
                        finishCountDown()
                    } else {
                        mCallBack?.onTick(time)
                    }
                }
            }
        }

        (mTimer as CountDownTimer).start()
    }


    /**
     * Gives onStart an empty body, so subclasses need to implement only onTick and onFinish.
     */
    @Keep
    abstract class DefaultTimerCallBack : OnTimerCallBack {
        override fun onStart(totalTime: Long) {

        }
    }


    @Keep
    interface OnTimerCallBack {

        /**
         * 开始
         *
         * @param totalTime 总时间ms
         */
        fun onStart(totalTime: Long)

        /**
         * 进度
         *
         * @param time 剩余时间ms
         */
        fun onTick(time: Long)

        /**
         * 结束
         */
        fun onFinish()
    }


}

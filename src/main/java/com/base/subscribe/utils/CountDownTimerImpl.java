/*
 * Adapts Android's CountDownTimer to a MyCountDownTimer. Each tick marks the owner as running and
 * forwards the remaining milliseconds to its callback. On finish it sends a final tick of 0 and
 * then calls finishCountDown.
 */
package com.base.subscribe.utils;

import android.os.CountDownTimer;

public final class CountDownTimerImpl extends CountDownTimer {

    public final MyCountDownTimer timer;

    public CountDownTimerImpl(MyCountDownTimer timer, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.timer = timer;
    }

    @Override
    public final void onFinish() {
        // The callback may be null, in which case finishing still runs finishCountDown.
        if (timer.mCallBack != null)
            timer.mCallBack.onTick(0);
        timer.finishCountDown();
    }

    @Override
    public final void onTick(long millisUntilFinished) {
        timer.mIsRunning = true;
        if (timer.mCallBack != null)
            timer.mCallBack.onTick(millisUntilFinished);
    }
}

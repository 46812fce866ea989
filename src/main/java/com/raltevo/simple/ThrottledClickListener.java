package com.raltevo.simple;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener extends IntervalClickListener {

    public final Function1<View, Unit> onClick;

    /**
     * The false flag and the throttle interval go to IntervalClickListener; the cast narrows the
     * listener type without a check.
     */
    public ThrottledClickListener(long throttleTime, Function1<? super View, Unit> listener) {
        super(false, throttleTime);
        this.onClick = (Function1<View, Unit>) listener;
    }
}

package com.raltevo.simple;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrottledClickListener extends ThrottledClickListener2 {

    public final Function1<View, Unit> onClick;

    /**
     * The false flag and the throttle interval go to ThrottledClickListener2; the cast narrows the
     * listener type without a check.
     */
    public ThrottledClickListener(long throttleTime, Function1<? super View, Unit> listener) {
        super(false, throttleTime);
        this.onClick = (Function1<View, Unit>) listener;
    }
}

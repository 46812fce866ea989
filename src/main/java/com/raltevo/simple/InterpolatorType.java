/*
 * Acts both as an Interpolator, handing each input to Transition.a, and as an OAID listener that
 * passes each received identifier to PayService.setOaid.
 */
package com.raltevo.simple;

import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import com.tools.pay.PayService;

public final class InterpolatorType implements Interpolator, OaidListener {
    public static final InterpolatorType FIRST = new InterpolatorType(0);
    public static final InterpolatorType SECOND = new InterpolatorType(1);
    public static final InterpolatorType THIRD = new InterpolatorType(2);

    /**
     * The id is ignored, so the three constants differ only by identity.
     */
    public InterpolatorType(int id) {
    }

    @Override
    public void onGetOaid(String oaid) {
        PayService.setOaid(oaid);
    }

    @Override
    public float getInterpolation(float v) {
        return Transition.a(v);
    }
}

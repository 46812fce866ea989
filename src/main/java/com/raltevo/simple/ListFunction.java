/*
 * Serves two roles. As a Function it casts its input to a List and returns ImageCapture.l's result
 * for it. As an Interpolator it returns Transition.e applied to the input fraction.
 */
package com.raltevo.simple;

import androidx.arch.core.util.Function;
import androidx.camera.core.ImageCapture;
import androidx.constraintlayout.core.state.Interpolator;
import androidx.constraintlayout.core.state.Transition;

import java.util.List;

public final class ListFunction implements Function<Object, Object>, Interpolator {
    public static final ListFunction IMAGE_CAPTURE = new ListFunction(0);
    public static final ListFunction INTERPOLATOR = new ListFunction(1);

    public ListFunction(int i) {
    }

    @Override
    public Object apply(Object obj) {
        // Any input that is not a List throws ClassCastException.
        return ImageCapture.l((List) obj);
    }

    @Override
    public float getInterpolation(float f) {
        return Transition.e(f);
    }
}

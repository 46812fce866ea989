package com.raltevo.simple;

import java.util.List;

/**
 * Holds ColorGradient keyframes and builds a new GradientAnimation over them on each
 * createAnimator call.
 */
public class KeyframeAnimatorProvider extends AnimatableValue<ColorGradient, ColorGradient> {
    public KeyframeAnimatorProvider(List<KeyframeEntry<ColorGradient>> list) {
        super(list);
    }

    @Override
    public ValueAnimationBase createAnimator() {
        return new GradientAnimation((List) keyframes);
    }
}

/*
 * A keyframe animation over ValueData. Its createAnimation wraps the same keyframe list in a new
 * ValueAnimatorWrapper on each call.
 */
package com.raltevo.simple;

import java.util.List;

public class ValueKeyframeAnimator extends KeyframeAnimation<ValueData, ValueData> {
    public ValueKeyframeAnimator(List<Keyframe<ValueData>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<ValueData, ValueData> createAnimation() {
        return new ValueAnimatorWrapper((List) keyframes);
    }

}

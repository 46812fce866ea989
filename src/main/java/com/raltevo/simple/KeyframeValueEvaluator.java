/*
 * Picks an ItemInfo value for a keyframe at a given progress.
 */
package com.raltevo.simple;

import java.util.List;

public class KeyframeValueEvaluator extends BaseKeyframeEvaluator {
    public KeyframeValueEvaluator(List keyframes) {
        super(keyframes);
    }

    @Override
    public Object evaluate(Keyframe keyframe, float progress) {
        Object endValue = keyframe.endValue;
        if (this.transformer == null) {
            // Without a transformer the value switches to the end value only at progress exactly 1
            // with a non-null end; at 0.99 the start value is returned.
            return (progress != 1f || endValue == null) ? (ItemInfo) keyframe.startValue : (ItemInfo) endValue;
        }
        ItemInfo startValue = (ItemInfo) keyframe.startValue;
        // A missing end progress becomes Float.MAX_VALUE, and a missing end value reuses the start
        // value.
        return this.transformer.transform(keyframe.startProgress, keyframe.endProgress != null ? keyframe.endProgress : 3.4028235E38F, startValue, endValue != null ? (ItemInfo) endValue : startValue, progress, this.getCurrentProgress(), this.defaultValue);
    }
}

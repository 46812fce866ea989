/*
 * Keyframe animation that produces int values. For each keyframe it first asks an optional value
 * callback and falls back to linear interpolation between the start and end values. The integer
 * forms of those values are computed once and cached on the keyframe.
 */
package com.raltevo.simple;

import android.graphics.PointF;

import java.util.List;

public class IntegerKeyframeAnimation extends KeyframeAnimation {
    public IntegerKeyframeAnimation(List list) {
        super(list);
    }

    @Override
    public Object getValue(Keyframe keyframe, float f) {
        // Boxes the int result for the generic caller.
        return interpolateValue(keyframe, f);
    }

    public int interpolateValue(Keyframe<Integer> keyframe, float f) {
        Integer num;
        if (keyframe.startValue != null && keyframe.endValue != null) {
            ValueCallback<Integer> valueCallback = this.valueCallback;
            // A callback result is used only when it is not null; a null result falls through to
            // linear interpolation.
            if (valueCallback != null && (num = (Integer) valueCallback.getValueInternal(keyframe.startFrame, keyframe.endFrame, keyframe.startValue, keyframe.endValue, f, getLinearProgress(), progress)) != null) {
                return num.intValue();
            }
            // 784923401 marks an int value that has not been cached yet.
            if (keyframe.startValueInt == 784923401) {
                // Cached so that later frames skip the unboxing.
                keyframe.startValueInt = keyframe.startValue.intValue();
            }
            int i = keyframe.startValueInt;
            if (keyframe.endValueInt == 784923401) {
                keyframe.endValueInt = keyframe.endValue.intValue();
            }
            int i2 = keyframe.endValueInt;
            PointF pointF = GeometryUtils.sharedPoint;
            // For example, start 10, end 30 and f 0.25 give 10 + 0.25 × 20 = 15. The cast
            // truncates toward zero, so 15.9 would become 15.
            return (int) ((f * (i2 - i)) + i);
        }
        // Reached when either end value is null, whether or not a callback is set.
        throw new IllegalStateException("Missing values for keyframe.");
    }
}

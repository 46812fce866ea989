/*
 * Keyframe animation over Integer values; each createKeyframe call wraps the stored keyframes in a
 * new IntegerKeyframeAnimation.
 */
package com.raltevo.simple;

import java.util.List;

public class IntegerKeyframes extends KeyframeAnimation<Integer, Integer> {
    public IntegerKeyframes(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public Animation<Integer, Integer> createKeyframe() {
        return new IntegerKeyframeAnimation((List) this.keyframes);
    }
}

/*
 * Wraps another Transformer for animations whose endpoints are ItemInfo objects. It copies the
 * frame into a reused state, with the endpoints replaced by their labels, and asks the wrapped
 * transformer for a label. It then fills a reused ItemInfo with that label and the geometry of the
 * endpoint chosen by progress. The same info object is returned on every call, so a caller holding
 * an earlier result sees it change.
 */
package com.raltevo.simple;

public class PropertyTransformer extends Transformer {
    public final AnimationState state;
    public final Transformer transformer;
    public final ItemInfo info;

    public PropertyTransformer(KeyframeValueEvaluator evaluator, AnimationState state, Transformer transformer, ItemInfo info) {
        this.state = state;
        this.transformer = transformer;
        this.info = info;
    }

    @Override
    public Object transform(AnimationState animationState) {
        state.x = animationState.x;
        state.y = animationState.y;
        // Both endpoints must be ItemInfo; the wrapped transformer receives their labels instead
        // of the objects.
        state.startInfo = ((ItemInfo)animationState.startInfo).label;
        state.endInfo = ((ItemInfo)animationState.endInfo).label;
        state.width = animationState.width;
        state.progress = animationState.progress;
        state.alpha = animationState.alpha;

        // The wrapped transformer must return a String, or this cast fails.
        String labelState = (String) transformer.transform(state);
        // Only a progress of exactly 1.0f selects the end item; for example 0.99f still copies the
        // start item's bounds, alpha, scale, rotation, pivot and visibility.
        ItemInfo xmlDelegate = (ItemInfo) (animationState.progress == 1.0f ? animationState.endInfo : animationState.startInfo);
        info.update(labelState, xmlDelegate.left, xmlDelegate.top, xmlDelegate.right, xmlDelegate.bottom, xmlDelegate.alpha,
                xmlDelegate.scale, xmlDelegate.rotation, xmlDelegate.pivotX, xmlDelegate.pivotY, xmlDelegate.visible);
        return info;
    }
}

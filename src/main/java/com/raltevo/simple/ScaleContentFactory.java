/*
 * Model pairing a name with an animatable float scale; every toContent call builds a new
 * ScaleContent for the given host and layer and passes this model to it.
 */
package com.raltevo.simple;

import androidx.annotation.Nullable;

public class ScaleContentFactory implements ContentModel {
    public final String name;

    public final AnimatableValue<Float, Float> scale;

    public ScaleContentFactory(String str, AnimatableValue<Float, Float> value) {
        this.name = str;
        this.scale = value;
    }

    @Override
    @Nullable
    public Content toContent(AnimationHost host, AnimationLayer layer) {
        return new ScaleContent(host, layer, this);
    }
}

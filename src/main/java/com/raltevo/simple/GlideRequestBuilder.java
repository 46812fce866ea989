/*
 * Transition options whose equality also requires the other object to be this class, keeping the
 * parent's hash.
 */
package com.raltevo.simple;

public final class GlideRequestBuilder<TranscodeType> extends com.bumptech.glide.TransitionOptions<GlideRequestBuilder<TranscodeType>, TranscodeType> {
    @Override
    public boolean equals(Object obj) {
        return (obj instanceof GlideRequestBuilder) && super.equals(obj);
    }

    @Override
    public int hashCode() {
        return super.hashCode();
    }
}

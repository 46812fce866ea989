/*
 * Fallback encoder that always throws EncoderException with "Couldn't find encoder for type"
 * followed by the object's canonical name.
 */
package com.raltevo.simple;

public final class ThrowingEncoder implements ObjectEncoder {

    public static final ThrowingEncoder INSTANCE = new ThrowingEncoder();

    @Override
    public final void encode(Object obj, Object ctx) {
        EncoderContext context = (EncoderContext) ctx;
        String canonicalName = obj.getClass().getCanonicalName();
        // A null canonical name, as for anonymous classes, is appended as "null"; 48 leaves room
        // for the fixed text.
        StringBuilder builder = new StringBuilder(String.valueOf(canonicalName).length() + 48);
        builder.append("Couldn't find encoder for type ");
        builder.append(canonicalName);
        int i = EncoderConstants.DEFAULT_ID;
        throw new EncoderException(builder.toString());
    }
}

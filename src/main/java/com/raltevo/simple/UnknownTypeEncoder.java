/*
 * Fallback encoder that always throws EncoderException naming the class of the value it is given.
 */
package com.raltevo.simple;

public final class UnknownTypeEncoder implements ObjectEncoder {
    public static final UnknownTypeEncoder INSTANCE = new UnknownTypeEncoder();

    @Override
    public final void encode(Object value, Object context) {
        EncoderContext encoderContext = (EncoderContext) context;
        EncoderDefaults.Entry entry = EncoderDefaults.ENTRY;
        StringBuilder message = StringBuilders.newBuilder("Couldn't find encoder for type ");
        // getCanonicalName returns null for anonymous and local classes, and the message then ends
        // in the text null.
        message.append(value.getClass().getCanonicalName());
        throw new EncoderException(message.toString());
    }
}

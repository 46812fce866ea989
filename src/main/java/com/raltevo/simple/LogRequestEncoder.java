/*
 * Encodes an ItemProvider by writing its items into the encoder context under the single field
 * logRequest. The shared INSTANCE serves every call.
 */
package com.raltevo.simple;

import java.io.IOException;

public final class LogRequestEncoder implements ObjectEncoder {
    public static final LogRequestEncoder INSTANCE = new LogRequestEncoder();

    public static final FieldDescriptor LOG_REQUEST = FieldDescriptor.of("logRequest");

    @Override
    public void encode(Object obj, Object obj2) throws IOException {
        // The casts throw ClassCastException unless the arguments are an ItemProvider and an
        // EncoderContext, in that order.
        encode((ItemProvider) obj, (EncoderContext) obj2);
    }

    private void encode(ItemProvider provider, EncoderContext context) throws IOException {
        context.add(LOG_REQUEST, provider.getItems());
    }
}

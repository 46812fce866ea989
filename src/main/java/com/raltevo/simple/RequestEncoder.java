/*
 * Exposes one shared ObjectEncoder for PlaceholderValue values; its static initializer builds one
 * ProtoAnnotation, tag 1 with the default int encoding, and passes it with its map to
 * DescriptorUtils.putAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.HashMap;

public final class RequestEncoder implements ObjectEncoder {
    public static final RequestEncoder INSTANCE;

    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new RequestEncoder();
        ProtoAnnotation tag1 = new ProtoAnnotation(1, intEncoding);
        HashMap tag1Properties = new HashMap<>();
        DescriptorUtils.putAnnotation(tag1, tag1Properties, tag1, tag1Properties);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A non-null value of another type fails here with ClassCastException.
        PlaceholderValue request = (PlaceholderValue) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}

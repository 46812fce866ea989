/*
 * Exposes one shared ObjectEncoder for EmptyStubD values; its static initializer assigns INSTANCE
 * and then builds ProtoAnnotation tags 1 and 2 with the default int encoding, passing tag 2 and
 * its map to DescriptorUtils.putAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetadataEncoder implements ObjectEncoder {
    public static final MetadataEncoder INSTANCE;

    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new MetadataEncoder();
        Annotation tag1 = new ProtoAnnotation(1, intEncoding);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        ProtoAnnotation tag2 = new ProtoAnnotation(2, intEncoding);
        HashMap tag2Properties = new HashMap<>();
        DescriptorUtils.putAnnotation(tag2, tag2Properties, tag2, tag2Properties);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts run before the throw, so a non-null value of another type fails with
        // ClassCastException.
        EmptyStubD emSTub = (EmptyStubD) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}

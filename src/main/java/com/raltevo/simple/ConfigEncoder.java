/*
 * Exposes one shared ObjectEncoder for ReservedMarker2 values. Its static initializer assigns
 * INSTANCE first and then builds ProtoAnnotation tags 1, 2 and 3, all with the default int
 * encoding, handing tag 3 and its property map to DescriptorUtils.putAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ConfigEncoder implements ObjectEncoder {
    public static final ConfigEncoder INSTANCE;

    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new ConfigEncoder();
        Annotation tag1 = new ProtoAnnotation(1, intEncoding);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ProtoAnnotation(2, intEncoding);
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        ProtoAnnotation tag3 = new ProtoAnnotation(3, intEncoding);
        HashMap tag3Properties = new HashMap<>();
        DescriptorUtils.putAnnotation(tag3, tag3Properties, tag3, tag3Properties);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // Both casts run before the throw, so a non-null value that is not a ReservedMarker2, or a
        // context that is not an EncoderContext, fails with ClassCastException rather than
        // NullPointerException.
        ReservedMarker2 config = (ReservedMarker2) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}

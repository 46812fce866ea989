/*
 * Exposes one shared ObjectEncoder for ErrorReport values. The static initializer assigns INSTANCE
 * and then builds ProtoAnnotation tags 1 to 4 with the default int encoding; tag 4 and its
 * property map are passed to DescriptorUtils.putAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ErrorEncoder implements ObjectEncoder {
    public static final ErrorEncoder INSTANCE;

    static {
        IntEncoding intEncoding = IntEncoding.DEFAULT;
        INSTANCE = new ErrorEncoder();
        Annotation tag1 = new ProtoAnnotation(1, intEncoding);
        Map tag1Properties = new HashMap<>();
        tag1Properties.put(tag1.annotationType(), tag1);
        Collections.unmodifiableMap(new HashMap<>(tag1Properties));
        Annotation tag2 = new ProtoAnnotation(2, intEncoding);
        Map tag2Properties = new HashMap<>();
        tag2Properties.put(tag2.annotationType(), tag2);
        Collections.unmodifiableMap(new HashMap<>(tag2Properties));
        Annotation tag3 = new ProtoAnnotation(3, intEncoding);
        Map tag3Properties = new HashMap<>();
        tag3Properties.put(tag3.annotationType(), tag3);
        Collections.unmodifiableMap(new HashMap<>(tag3Properties));
        // Tag numbers run 1 to 4 here, against 1 to 3 in ConfigEncoder and ResponseEncoder; each
        // encoder builds its own set.
        ProtoAnnotation tag4 = new ProtoAnnotation(4, intEncoding);
        HashMap tag4Properties = new HashMap<>();
        DescriptorUtils.putAnnotation(tag4, tag4Properties, tag4, tag4Properties);
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // The casts precede the throw: a non-null value other than an ErrorReport gives
        // ClassCastException, while a null value passes the cast.
        ErrorReport errorReport = (ErrorReport) value;
        EncoderContext encoderContext = (EncoderContext) context;
        // Always fails with a NullPointerException.
        throw null;
    }
}

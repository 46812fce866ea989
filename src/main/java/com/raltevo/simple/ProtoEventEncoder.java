/*
 * Singleton ObjectEncoder for ProtoEvent whose class initializer creates ProtoField descriptors
 * numbered 1 to 3, all with the default int encoding, putting 1 and 2 into maps keyed by
 * annotation type and registering 3 through FieldDescriptors.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** {@link ObjectEncoder} for {@link ProtoEvent}. */
public final
class ProtoEventEncoder
        implements ObjectEncoder {
    /** Singleton instance. */
    public static final ProtoEventEncoder INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoEventEncoder();
        Annotation annotation = new ProtoField(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoField(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtoField field = new ProtoField(3, encoding);
        HashMap map4 = new HashMap<>();
        // The same field-3 descriptor and empty map fill both argument pairs.
        FieldDescriptors.register(field, map4, field, map4);
    }

    @Override
    public
    final void encode(
            Object obj, Object ctx)
            throws IOException {
        // obj must be a ProtoEvent and ctx an EncoderContext, or these casts throw
        // ClassCastException.
        ProtoEvent value =
                (ProtoEvent) obj;
        EncoderContext ctx2 =
                (EncoderContext) ctx;
        throw null;
    }
}

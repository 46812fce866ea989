/*
 * Singleton ObjectEncoder for ProtoMetrics whose class initializer creates ProtoField descriptors
 * numbered 1 to 4, all with the default int encoding; descriptors 1 to 3 each go into a map keyed
 * by annotation type, and 4 is registered through FieldDescriptors.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/** {@link ObjectEncoder} for {@link ProtoMetrics}. */
public final
class ProtoMetricsEncoder
        implements ObjectEncoder {
    /** Singleton instance. */
    public static final ProtoMetricsEncoder INSTANCE;

    static {
        IntEncoding encoding = IntEncoding.DEFAULT;
        INSTANCE = new ProtoMetricsEncoder();
        Annotation annotation = new ProtoField(1, encoding);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoField(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoField(3, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        ProtoField field = new ProtoField(4, encoding);
        HashMap map6 = new HashMap<>();
        // Field 4 and one empty map fill both argument pairs.
        FieldDescriptors.register(field, map6, field, map6);
    }

    @Override
    public
    final void encode(
            Object obj, Object ctx)
            throws IOException {
        // obj must be a ProtoMetrics and ctx an EncoderContext, or these casts throw
        // ClassCastException.
        ProtoMetrics value =
                (ProtoMetrics) obj;
        EncoderContext ctx2 =
                (EncoderContext) ctx;
        throw null;
    }
}

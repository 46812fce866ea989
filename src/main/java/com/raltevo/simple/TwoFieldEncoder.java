/*
 * Builds ProtoAnnotation objects numbered 1 and 2 when the class loads and exposes one shared
 * encoder instance. Annotation 1 gets a single-entry map keyed by its type. Annotation 2 goes to
 * EncoderRegistry with an empty map.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TwoFieldEncoder implements ObjectEncoder {

    public static final TwoFieldEncoder INSTANCE =
            new TwoFieldEncoder();

    static {
        EncodingStrategy protoEncodingStrategy = EncodingStrategy.DEFAULT;
        // One read-only annotation map per field; the last one goes through the registry.
        Annotation annotation1 = new ProtoAnnotation(1, protoEncodingStrategy);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        ProtoAnnotation lastAnnotation = new ProtoAnnotation(2, protoEncodingStrategy);
        HashMap lastMap = new HashMap<>();
        // The same annotation and empty map fill both argument pairs.
        EncoderRegistry.register(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        // The object must be a TwoFieldMarker, or the cast throws ClassCastException.
        TwoFieldMarker ch = (TwoFieldMarker) obj;
        EncoderContext ctx = (EncoderContext) o;
        throw null;
    }
}

/*
 * Builds ProtoAnnotation objects numbered 1 to 3 when the class loads and exposes one shared
 * encoder instance. Annotations 1 and 2 each get a single-entry map keyed by annotation type.
 * Annotation 3 goes to EncoderRegistry with an empty map.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ThreeFieldEncoder implements ObjectEncoder {

    public static final ThreeFieldEncoder INSTANCE =
            new ThreeFieldEncoder();

    static {
        EncodingStrategy protoEncodingStrategy = EncodingStrategy.DEFAULT;
        // One read-only annotation map per field; the last one goes through the registry.
        Annotation annotation1 = new ProtoAnnotation(1, protoEncodingStrategy);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        // Copying into a new HashMap before wrapping keeps the view apart from map1.
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new ProtoAnnotation(2, protoEncodingStrategy);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        ProtoAnnotation lastAnnotation = new ProtoAnnotation(3, protoEncodingStrategy);
        HashMap lastMap = new HashMap<>();
        // The same annotation and empty map fill both argument pairs.
        EncoderRegistry.register(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        // The object must be a StubKey, or the cast throws ClassCastException.
        StubKey ch = (StubKey) obj;
        EncoderContext ctx = (EncoderContext) o;
        throw null;
    }
}

/*
 * Builds ProtoAnnotation objects numbered 1 to 6 when the class loads and exposes one shared
 * encoder instance. Every annotation uses the default encoding strategy. Annotations 1 to 5 each
 * get a single-entry map, and annotation 6 goes to EncoderRegistry with an empty map.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class SixFieldEncoder implements ObjectEncoder {

    public static final SixFieldEncoder INSTANCE =
            new SixFieldEncoder();

    static {
        EncodingStrategy protoEncodingStrategy = EncodingStrategy.DEFAULT;
        // One read-only annotation map per field; the last one goes through the registry.
        Annotation annotation1 = new ProtoAnnotation(1, protoEncodingStrategy);
        Map map1 = new HashMap<>();
        // The map is keyed by the annotation's type, so each map holds exactly one entry.
        map1.put(annotation1.annotationType(), annotation1);
        // Wrapping a copy means the read-only view does not follow later changes to map1.
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new ProtoAnnotation(2, protoEncodingStrategy);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new ProtoAnnotation(3, protoEncodingStrategy);
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        Annotation annotation4 = new ProtoAnnotation(4, protoEncodingStrategy);
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = new ProtoAnnotation(5, protoEncodingStrategy);
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        ProtoAnnotation lastAnnotation = new ProtoAnnotation(6, protoEncodingStrategy);
        HashMap lastMap = new HashMap<>();
        // The same annotation and empty map fill both argument pairs of register.
        EncoderRegistry.register(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        // An argument of the wrong type fails here with ClassCastException.
        ReservedPlaceholderA ch = (ReservedPlaceholderA) obj;
        EncoderContext ctx = (EncoderContext) o;
        throw null;
    }
}

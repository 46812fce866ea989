/*
 * Builds ProtoAnnotation objects numbered 1 to 10 when the class loads and exposes one shared
 * encoder instance. All ten annotations share the default encoding strategy. Annotations 1 to 9
 * each get a single-entry map wrapped read-only, and annotation 10 goes to EncoderRegistry with an
 * empty map instead.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class TenFieldEncoder implements ObjectEncoder {

    public static final TenFieldEncoder INSTANCE =
            new TenFieldEncoder();

    static {
        // Fetched once and reused, so every field number gets the same strategy object.
        EncodingStrategy protoEncodingStrategy = EncodingStrategy.DEFAULT;
        // One read-only annotation map per field; the last one goes through the registry.
        Annotation annotation1 = new ProtoAnnotation(1, protoEncodingStrategy);
        Map map1 = new HashMap<>();
        // Keying by annotationType gives each map exactly one entry, whatever the field number.
        map1.put(annotation1.annotationType(), annotation1);
        // The HashMap copy means the read-only view does not see later puts into map1.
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
        Annotation annotation6 = new ProtoAnnotation(6, protoEncodingStrategy);
        Map map6 = new HashMap<>();
        map6.put(annotation6.annotationType(), annotation6);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation7 = new ProtoAnnotation(7, protoEncodingStrategy);
        Map map7 = new HashMap<>();
        map7.put(annotation7.annotationType(), annotation7);
        Collections.unmodifiableMap(new HashMap<>(map7));
        // Numbers run in order, 1 to 9, with one map each; number 10 is handled differently below.
        Annotation annotation8 = new ProtoAnnotation(8, protoEncodingStrategy);
        Map map8 = new HashMap<>();
        map8.put(annotation8.annotationType(), annotation8);
        Collections.unmodifiableMap(new HashMap<>(map8));
        Annotation annotation9 = new ProtoAnnotation(9, protoEncodingStrategy);
        Map map9 = new HashMap<>();
        map9.put(annotation9.annotationType(), annotation9);
        Collections.unmodifiableMap(new HashMap<>(map9));
        // Number 10 is the last one, so it skips the single-entry map.
        ProtoAnnotation lastAnnotation = new ProtoAnnotation(10, protoEncodingStrategy);
        HashMap lastMap = new HashMap<>();
        // The same annotation and empty map fill both argument pairs of register.
        EncoderRegistry.register(lastAnnotation, lastMap, lastAnnotation, lastMap);
    }

    @Override
    public final void encode(Object obj, Object o) throws IOException {
        // An argument of the wrong type fails here with ClassCastException.
        PlaceholderMarker ch = (PlaceholderMarker) obj;
        EncoderContext ctx = (EncoderContext) o;
        throw null;
    }
}

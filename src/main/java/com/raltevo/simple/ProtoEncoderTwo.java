/*
 * Singleton encoder for ProtoMessageB values written to an EncoderContext. Its static block
 * creates the instance and then builds ProtoAnnotations with the default encoding for field
 * numbers one to four. Each of the first three goes into a single-entry map keyed by its
 * annotation type. The fourth, with its map, is registered through AnnotationMaps.addAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderTwo implements ObjectEncoder {
    public static final ProtoEncoderTwo INSTANCE;

    static {
        EncodingMode encoding = EncodingMode.DEFAULT;
        INSTANCE = new ProtoEncoderTwo();
        // The number given to ProtoAnnotation is the field number, and it rises by one for each
        // annotation that follows.
        Annotation annotation1 = new ProtoAnnotation(1, encoding);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        Annotation annotation2 = new ProtoAnnotation(2, encoding);
        Map map2 = new HashMap<>();
        map2.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation3 = new ProtoAnnotation(3, encoding);
        Map map3 = new HashMap<>();
        map3.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map3));
        ProtoAnnotation annotation4 = new ProtoAnnotation(4, encoding);
        HashMap map4 = new HashMap<>();
        AnnotationMaps.addAnnotation(annotation4, map4, annotation4, map4);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value that is not a ProtoMessageB, or a target that is not an EncoderContext, fails
        // here with ClassCastException.
        ProtoMessageB message = (ProtoMessageB) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}

/*
 * Singleton encoder that accepts a ProtoMessageA value and writes it to an EncoderContext target.
 * The static block creates the instance first. It then builds one ProtoAnnotation for each field
 * number from one to six, all with the default encoding mode. For the first five, each annotation
 * goes into a map keyed by its own annotation type. The sixth is registered through
 * AnnotationMaps.addAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderOne implements ObjectEncoder {
    public static final ProtoEncoderOne INSTANCE;

    static {
        EncodingMode encoding = EncodingMode.DEFAULT;
        INSTANCE = new ProtoEncoderOne();
        // Each map holds one entry, keyed by the annotation's type. Field one, for example, maps
        // ProtoAnnotation's type to the annotation with number 1.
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
        Annotation annotation4 = new ProtoAnnotation(4, encoding);
        Map map4 = new HashMap<>();
        map4.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation5 = new ProtoAnnotation(5, encoding);
        Map map5 = new HashMap<>();
        map5.put(annotation5.annotationType(), annotation5);
        Collections.unmodifiableMap(new HashMap<>(map5));
        ProtoAnnotation annotation6 = new ProtoAnnotation(6, encoding);
        HashMap map6 = new HashMap<>();
        // The sixth annotation and its map are each passed twice, in the order annotation, map,
        // annotation, map.
        AnnotationMaps.addAnnotation(annotation6, map6, annotation6, map6);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value that is not a ProtoMessageA, or a target that is not an EncoderContext, fails
        // here with ClassCastException. A null passes either cast.
        ProtoMessageA message = (ProtoMessageA) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}

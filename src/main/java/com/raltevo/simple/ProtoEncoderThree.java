/*
 * Singleton encoder for ProtoMessageC values written to an EncoderContext. Its static block
 * creates the instance and then builds ProtoAnnotations with the default encoding for field
 * numbers one and two. The first goes into a single-entry map keyed by its annotation type, and
 * the second is registered through AnnotationMaps.addAnnotation.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderThree implements ObjectEncoder {
    public static final ProtoEncoderThree INSTANCE;

    static {
        EncodingMode encoding = EncodingMode.DEFAULT;
        INSTANCE = new ProtoEncoderThree();
        Annotation annotation1 = new ProtoAnnotation(1, encoding);
        Map map1 = new HashMap<>();
        map1.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map1));
        ProtoAnnotation annotation2 = new ProtoAnnotation(2, encoding);
        HashMap map2 = new HashMap<>();
        AnnotationMaps.addAnnotation(annotation2, map2, annotation2, map2);
    }

    @Override
    public final void encode(Object value, Object target) throws IOException {
        // A value of any other type than ProtoMessageC fails this cast with ClassCastException.
        ProtoMessageC message = (ProtoMessageC) value;
        EncoderContext context = (EncoderContext) target;
        throw null;
    }
}

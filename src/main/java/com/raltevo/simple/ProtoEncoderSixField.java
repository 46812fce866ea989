/*
 * Singleton encoder for six-field messages. Its static block creates the instance, then builds one
 * descriptor per tag with the default encoding strategy. Tags 1 to 5 are keyed by annotation type
 * in fresh maps, while tag 6 goes through EncoderRegistry.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderSixField implements ProtoMessageEncoder {
    public static final ProtoEncoderSixField INSTANCE;

    // Builds the field descriptors for tags 1 to 6; the resulting maps are not kept.
    static {
        // One strategy value is shared by all six descriptors.
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        INSTANCE = new ProtoEncoderSixField();
        // Each tag's annotation is keyed by its own annotation type in a fresh map, which is then
        // copied into an unmodifiable map.
        Annotation annotation = new ProtoAnnotation(1, strategy);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoAnnotation(2, strategy);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        Annotation annotation2 = new ProtoAnnotation(3, strategy);
        Map map4 = new HashMap<>();
        map4.put(annotation2.annotationType(), annotation2);
        Collections.unmodifiableMap(new HashMap<>(map4));
        Annotation annotation3 = new ProtoAnnotation(4, strategy);
        Map map6 = new HashMap<>();
        map6.put(annotation3.annotationType(), annotation3);
        Collections.unmodifiableMap(new HashMap<>(map6));
        Annotation annotation4 = new ProtoAnnotation(5, strategy);
        Map map8 = new HashMap<>();
        map8.put(annotation4.annotationType(), annotation4);
        Collections.unmodifiableMap(new HashMap<>(map8));
        // Tag 6 goes to EncoderRegistry.register instead, with one empty map passed as both map
        // arguments.
        ProtoAnnotation annotation5 = new ProtoAnnotation(6, strategy);
        HashMap map10 = new HashMap<>();
        EncoderRegistry.register(annotation5, map10, annotation5, map10);
    }

    @Override
    public final void encode(Object value, Object encodingContext) throws IOException {
        // The casts throw ClassCastException when given another message or context type.
        SixFieldMessage message = (SixFieldMessage) value;
        EncodingContext context = (EncodingContext) encodingContext;
        throw null;
    }
}

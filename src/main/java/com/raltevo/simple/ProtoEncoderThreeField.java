/*
 * Singleton encoder for three-field messages. Its static block creates the instance, then builds
 * one descriptor per tag with the default strategy: tags 1 and 2 are keyed by annotation type in
 * fresh maps, and tag 3 goes through EncoderRegistry.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoEncoderThreeField implements ProtoMessageEncoder {
    public static final ProtoEncoderThreeField INSTANCE;

    // Builds the field descriptors for tags 1 to 3; the resulting maps are not kept.
    static {
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        INSTANCE = new ProtoEncoderThreeField();
        // Each annotation is keyed by its annotation type in a fresh map, then copied into an
        // unmodifiable map.
        Annotation annotation = new ProtoAnnotation(1, strategy);
        Map map = new HashMap<>();
        map.put(annotation.annotationType(), annotation);
        Collections.unmodifiableMap(new HashMap<>(map));
        Annotation annotation1 = new ProtoAnnotation(2, strategy);
        Map map2 = new HashMap<>();
        map2.put(annotation1.annotationType(), annotation1);
        Collections.unmodifiableMap(new HashMap<>(map2));
        // Tag 3 goes to EncoderRegistry.register, with one empty map passed as both map arguments.
        ProtoAnnotation annotation2 = new ProtoAnnotation(3, strategy);
        HashMap map4 = new HashMap<>();
        EncoderRegistry.register(annotation2, map4, annotation2, map4);
    }

    @Override
    public final void encode(Object value, Object encodingContext) throws IOException {
        // The casts throw ClassCastException when given another message or context type.
        ThreeFieldMessage message = (ThreeFieldMessage) value;
        EncodingContext context = (EncodingContext) encodingContext;
        throw null;
    }
}

/*
 * Singleton ObjectEncoder. Its static setup builds protobuf tag annotations 1, 2 and 3, all with
 * the default encoding strategy. Only tag 3 reaches FieldDescriptors.register, together with an
 * empty property map.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoFieldEncoder implements ObjectEncoder {

    public static final ProtoFieldEncoder INSTANCE;

    static {
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        INSTANCE = new ProtoFieldEncoder();
        // property maps for field tags 1 to 3 are built but not kept
        Annotation firstTag = new ProtobufTag(1, strategy);
        Map firstProperties = new HashMap<>();
        firstProperties.put(firstTag.annotationType(), firstTag);
        Collections.unmodifiableMap(new HashMap<>(firstProperties));
        Annotation secondTag = new ProtobufTag(2, strategy);
        Map secondProperties = new HashMap<>();
        secondProperties.put(secondTag.annotationType(), secondTag);
        Collections.unmodifiableMap(new HashMap<>(secondProperties));
        ProtobufTag thirdTag = new ProtobufTag(3, strategy);
        HashMap thirdProperties = new HashMap<>();
        // The same tag object and the same empty map are each passed twice.
        FieldDescriptors.register(thirdTag, thirdProperties, thirdTag, thirdProperties);
    }

    @Override
    public final void encode(Object value, Object outerContext) throws IOException {
        ProtoMessage message = (ProtoMessage) value;
        EncoderContext context = (EncoderContext) outerContext;
        throw null;
    }
}

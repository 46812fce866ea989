/*
 * Singleton encoder for single-field messages. Loading the class creates the instance and then
 * registers its descriptor through EncoderRegistry, using the default encoding strategy.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.util.HashMap;

public final class ProtoEncoderSingleField implements ProtoMessageEncoder {
    public static final ProtoEncoderSingleField INSTANCE;

    // Builds the field descriptor for tag 1; the resulting map is not kept.
    static {
        EncodingStrategy strategy = EncodingStrategy.DEFAULT;
        INSTANCE = new ProtoEncoderSingleField();
        ProtoAnnotation annotation = new ProtoAnnotation(1, strategy);
        HashMap map = new HashMap<>();
        EncoderRegistry.register(annotation, map, annotation, map);
    }

    @Override
    public final void encode(Object value, Object encodingContext) throws IOException {
        // The casts throw ClassCastException when given another message or context type.
        SingleFieldMessage message = (SingleFieldMessage) value;
        EncodingContext context = (EncodingContext) encodingContext;
        throw null;
    }
}

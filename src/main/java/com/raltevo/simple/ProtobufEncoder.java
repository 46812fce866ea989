/*
 * Object encoder for ProtoMessage values, exposed as a shared instance built in the static
 * initializer. The initializer creates ProtoEnumEncoder annotations with the default strategy; the
 * first five each go into a map keyed by annotation type that is copied into an unmodifiable map,
 * and the sixth goes with an empty map to AnnotationMaps.register. encode casts its arguments and
 * then throws NullPointerException.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtobufEncoder implements ObjectEncoder {
  public static final ProtobufEncoder INSTANCE;

  // Field descriptors for tags 1 to 6; the resulting maps are not kept.
  static {
    EncodingStrategy strategy = EncodingStrategy.DEFAULT;
    INSTANCE = new ProtobufEncoder();
    Annotation annotation = new ProtoEnumEncoder(1, strategy);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation1 = new ProtoEnumEncoder(2, strategy);
    Map map2 = new HashMap<>();
    map2.put(annotation1.annotationType(), annotation1);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation2 = new ProtoEnumEncoder(3, strategy);
    Map map4 = new HashMap<>();
    map4.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation annotation3 = new ProtoEnumEncoder(4, strategy);
    Map map6 = new HashMap<>();
    map6.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map6));
    Annotation annotation4 = new ProtoEnumEncoder(5, strategy);
    Map map8 = new HashMap<>();
    map8.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map8));
    ProtoEnumEncoder encoder = new ProtoEnumEncoder(6, strategy);
    HashMap map10 = new HashMap<>();
    AnnotationMaps.register(encoder, map10, encoder, map10);
  }

  @Override
  public final void encode(Object value, Object context)
      throws IOException {
    // The casts run first, so a wrong argument type fails with ClassCastException before the
    // throw.
    ProtoMessage message = (ProtoMessage) value;
    EncoderContext encoderContext = (EncoderContext) context;
    throw null;
  }
}

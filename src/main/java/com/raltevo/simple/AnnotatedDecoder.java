/*
 * Singleton encoder for MessageEvent values. Its static block builds protobuf-style descriptor
 * annotations for field tags 1 and 2 with the default encoding strategy.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class AnnotatedDecoder implements ObjectEncoder {
  public static final AnnotatedDecoder INSTANCE;

  // Builds the field descriptors for tags 1 and 2; the resulting maps are not kept.
  static {
    EncodingStrategy strategy = EncodingStrategy.DEFAULT;
    INSTANCE = new AnnotatedDecoder();
    // Each annotation is stored in a map keyed by its own annotation type.
    Annotation annotation = new ProtoAnnotation(1, strategy);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    ProtoAnnotation annotation2 = new ProtoAnnotation(2, strategy);
    HashMap map2 = new HashMap<>();
    // Tag 2's descriptor is built through AnnotationMaps.put instead of the inline map steps used
    // for tag 1.
    AnnotationMaps.put(annotation2, map2, annotation2, map2);
  }

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    // Both arguments are cast straight away, so passing anything other than a MessageEvent and an
    // ObjectEncoderContext throws ClassCastException.
    MessageEvent message = (MessageEvent) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    throw null;
  }
}

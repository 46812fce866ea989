/*
 * Singleton encoder for ValueHolder22 values. Its static block builds a descriptor annotation for
 * each of the field tags 1 to 5 with the default encoding strategy. Tags 1 to 4 are built inline,
 * and tag 5 goes through AnnotationMaps. The instance is created before the descriptors, but all
 * of this finishes during class initialization, before INSTANCE can be used.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ObjectEncoder3 implements ObjectEncoder {
  public static final ObjectEncoder3 INSTANCE;

  // Builds the field descriptors for tags 1 to 5; the resulting maps are not kept.
  static {
    EncodingStrategy strategy = EncodingStrategy.DEFAULT;
    INSTANCE = new ObjectEncoder3();
    // Tags 1 to 4 repeat the same three steps: create the annotation, put it in a map keyed by its
    // annotation type, then wrap a copy of that map as unmodifiable.
    Annotation annotation = new ProtoAnnotation(1, strategy);
    Map map = new HashMap<>();
    map.put(annotation.annotationType(), annotation);
    Collections.unmodifiableMap(new HashMap<>(map));
    Annotation annotation2 = new ProtoAnnotation(2, strategy);
    Map map2 = new HashMap<>();
    map2.put(annotation2.annotationType(), annotation2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation annotation3 = new ProtoAnnotation(3, strategy);
    Map map3 = new HashMap<>();
    map3.put(annotation3.annotationType(), annotation3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation annotation4 = new ProtoAnnotation(4, strategy);
    Map map4 = new HashMap<>();
    map4.put(annotation4.annotationType(), annotation4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    // Tag 5 is handled by AnnotationMaps.put, with the annotation and its map each passed twice.
    ProtoAnnotation annotation5 = new ProtoAnnotation(5, strategy);
    HashMap map5 = new HashMap<>();
    AnnotationMaps.put(annotation5, map5, annotation5, map5);
  }

  @Override
  public final void encode(Object o, Object o1) throws IOException {
    // Both arguments are cast on entry, so other types throw ClassCastException.
    ValueHolder22 message = (ValueHolder22) o;
    ObjectEncoderContext objectEncoderContext = (ObjectEncoderContext) o1;
    throw null;
  }

}

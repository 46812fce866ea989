/*
 * Singleton ValueEncoder whose static initializer builds ProtoFieldAnnotation values for tags 1
 * and 2 with the default integer encoding. Tag 1 goes into a map keyed by its annotation type. Tag
 * 2 is passed twice, with one empty HashMap, to AnnotationMaps.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoTimeEncoder implements ValueEncoder {
  public static final ProtoTimeEncoder INSTANCE;

  static {
    IntegerEncoding encoding = IntegerEncoding.DEFAULT;
    INSTANCE = new ProtoTimeEncoder();
    Annotation tag1 = new ProtoFieldAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    ProtoFieldAnnotation tag2 = new ProtoFieldAnnotation(2, encoding);
    HashMap map2 = new HashMap<>();
    AnnotationMaps.register(tag2, map2, tag2, map2);
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // A value that is not an EventMarker2 throws ClassCastException here.
    EventMarker2 marker = (EventMarker2) o;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    throw null;
  }
}

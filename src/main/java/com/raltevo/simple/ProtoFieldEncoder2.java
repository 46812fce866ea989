/*
 * Singleton ValueEncoder whose static initializer creates ProtoFieldAnnotation values for tags 1
 * through 7, each using the default integer encoding. Tags 1 to 6 are each put in a map keyed by
 * their annotation type and copied into an unmodifiable map. Tag 7 and a new empty HashMap go to
 * AnnotationMaps.register.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class ProtoFieldEncoder2 implements ValueEncoder {
  public static final ProtoFieldEncoder2 INSTANCE;

  static {
    IntegerEncoding encoding = IntegerEncoding.DEFAULT;
    INSTANCE = new ProtoFieldEncoder2();
    Annotation tag1 = new ProtoFieldAnnotation(1, encoding);
    Map map1 = new HashMap<>();
    // Keyed by annotationType(), so the map holds one annotation under its own type.
    map1.put(tag1.annotationType(), tag1);
    Collections.unmodifiableMap(new HashMap<>(map1));
    Annotation tag2 = new ProtoFieldAnnotation(2, encoding);
    Map map2 = new HashMap<>();
    map2.put(tag2.annotationType(), tag2);
    Collections.unmodifiableMap(new HashMap<>(map2));
    Annotation tag3 = new ProtoFieldAnnotation(3, encoding);
    Map map3 = new HashMap<>();
    map3.put(tag3.annotationType(), tag3);
    Collections.unmodifiableMap(new HashMap<>(map3));
    Annotation tag4 = new ProtoFieldAnnotation(4, encoding);
    Map map4 = new HashMap<>();
    map4.put(tag4.annotationType(), tag4);
    Collections.unmodifiableMap(new HashMap<>(map4));
    Annotation tag5 = new ProtoFieldAnnotation(5, encoding);
    Map map5 = new HashMap<>();
    map5.put(tag5.annotationType(), tag5);
    Collections.unmodifiableMap(new HashMap<>(map5));
    Annotation tag6 = new ProtoFieldAnnotation(6, encoding);
    Map map6 = new HashMap<>();
    map6.put(tag6.annotationType(), tag6);
    Collections.unmodifiableMap(new HashMap<>(map6));
    ProtoFieldAnnotation tag7 = new ProtoFieldAnnotation(7, encoding);
    HashMap map7 = new HashMap<>();
    // The same annotation and the same map are passed in both argument pairs.
    AnnotationMaps.register(tag7, map7, tag7, map7);
  }

  @Override
  public final void encode(Object o, Object objectEncoderContext) throws IOException {
    // Arguments of other types fail here with ClassCastException.
    ProtoInput input = (ProtoInput) o;
    EncoderContext context = (EncoderContext) objectEncoderContext;
    throw null;
  }
}

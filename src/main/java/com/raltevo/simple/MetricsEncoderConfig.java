/*
 * Singleton ObjectEncoder for MetricsPayload values, set up in a static initializer that runs once
 * when the class loads. For each field number 1 to 12 the initializer creates a ProtoAnnotation
 * with the DEFAULT encoding strategy and puts it in a map keyed by its annotation type. encode
 * casts its arguments and then throws, writing nothing.
 */
package com.raltevo.simple;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

public final class MetricsEncoderConfig implements ObjectEncoder {
    public static final MetricsEncoderConfig INSTANCE = new MetricsEncoderConfig();

    static {
        // One strategy value is shared by all twelve tags created below.
        EncodingStrategy encodingStrategy = EncodingStrategy.DEFAULT;
        // Each field tag gets its own property map; the maps are built but not kept.
        {
            // Field number 1; the number rises by one per block up to 12.
            Annotation tag = new ProtoAnnotation(1, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            // Keying by annotationType leaves exactly one entry in the map, since each block puts
            // only one annotation.
            properties.put(tag.annotationType(), tag);
            // The map is copied into a new HashMap before wrapping, so later puts on properties
            // would not reach the read-only view.
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            // Same steps as field 1, for field 2; across blocks 1 to 11 only the number passed to
            // ProtoAnnotation changes.
            Annotation tag = new ProtoAnnotation(2, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(3, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(4, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(5, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(6, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(7, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(8, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(9, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(10, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            Annotation tag = new ProtoAnnotation(11, encodingStrategy);
            Map<Class<? extends Annotation>, Annotation> properties = new HashMap<>();
            properties.put(tag.annotationType(), tag);
            Collections.unmodifiableMap(new HashMap<>(properties));
        }
        {
            // The twelfth block uses raw types and, instead of wrapping the map itself, passes the
            // tag and the map, each twice, to PropertyMaps.put.
            ProtoAnnotation tag = new ProtoAnnotation(12, encodingStrategy);
            HashMap properties = new HashMap<>();
            PropertyMaps.put(tag, properties, tag, properties);
        }
    }

    @Override
    public final void encode(Object value, Object context) throws IOException {
        // A value that is not a MetricsPayload fails here with ClassCastException, before the
        // throw below.
        MetricsPayload metrics = (MetricsPayload) value;
        // The same holds for a context that is not an EncoderContext; otherwise throwing null
        // raises NullPointerException.
        EncoderContext encoderContext = (EncoderContext) context;
        // No fields are written here; encoding always fails.
        throw null;
    }
}

/*
 * Registers component factories by the interface class each one reports, in a per-instance map,
 * alongside shared static maps of factories and instances. Registration happens in the constructor
 * through registerFactories. A lookup checks the instance map first, and when no factory is found
 * there, it returns an object from STATIC_INSTANCES, but only if STATIC_FACTORIES has a factory
 * for the same class.
 */
package com.raltevo.simple;

import android.content.Context;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

final public class ComponentRegistry {
    public static Map<Class<?>, ComponentFactory> STATIC_FACTORIES = new HashMap<>();
    public static Map<Class<?>, Object> STATIC_INSTANCES = new HashMap<>();
    public Map<Class<?>, ComponentFactory> factories = new HashMap<>();
    public Map<Class<?>, Object> instances = new HashMap<>();

    public ComponentRegistry(List<ComponentFactory> factories, Context context) {
        registerFactories(factories, context);
    }

    @SuppressWarnings("unchecked")
    public <T> T getComponent(RegistryKey key, Class<?> classInfo) {
        ComponentFactory factory = factories.get(classInfo);
        if (factory == null) {
            factory = STATIC_FACTORIES.get(classInfo);
            if (factory != null) {
                // The static factory only permits the lookup. The returned object comes from
                // STATIC_INSTANCES and is null when no instance was stored for that class.
                return (T) STATIC_INSTANCES.get(classInfo);
            } else {
                return null;
            }
        }

        return null;
    }

    public void registerFactories(List<ComponentFactory> factories, Context context) {
        // A null list registers nothing. A null element throws from requireNonNull, and a second
        // factory for the same interface replaces the first in the HashMap.
        if (factories == null) return;
        for (ComponentFactory factory : factories) {
            Objects.requireNonNull(factory);
            this.factories.put(factory.getInterface(), factory);
        }
    }
}

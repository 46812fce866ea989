/*
 * Base class that resolves components by class through providers supplied by subclasses.
 */
package com.raltevo.simple;

import java.util.Set;

public abstract class ComponentLocator {
    public ComponentLocator() {
    }

    public abstract <T> Provider<T> getProvider(Class<T> type);


    public abstract <T> Provider<Set<T>> getAllProvider(Class<T> type);

    public <T> T getInstance(Class<T> cls) {
        Provider<T> provider = getProvider(cls);
        // Returns null when no provider exists for the class, instead of throwing.
        return provider == null ? null : provider.get();
    }

    public <T> Set<T> getAllInstances(Class<T> cls) {
        return getAllProvider(cls).get();
    }
}

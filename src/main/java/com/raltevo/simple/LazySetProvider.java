/*
 * Supplies a set built lazily from a group of providers. The first get calls each provider once
 * under a lock, caches the results and drops the providers. Later calls return the cached set.
 */
package com.raltevo.simple;

import java.util.Collection;
import java.util.Collections;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class LazySetProvider<T> implements Provider<Set<T>> {

  public volatile Set<T> cached = null;
  public volatile Set<Provider<T>> providers = null;

  public LazySetProvider(Collection<Provider<T>> providers) {
    // Copies the providers into a concurrent set, so a provider passed twice is called only once.
    this.providers = Collections.newSetFromMap(new ConcurrentHashMap<>());
    this.providers.addAll(providers);
  }

  @Override
  public Set<T> get() {
    // Double-checked locking: because cached is volatile, calls made after the build skip the
    // lock.
    if (cached == null) {
      synchronized (this) {
        if (cached == null) {
          Set<T> result = Collections.newSetFromMap(new ConcurrentHashMap<>());
          synchronized (this) {
            for (Provider<T> provider : providers) {
              // Equal results collapse into one entry, and a null result throws
              // NullPointerException, since ConcurrentHashMap keys cannot be null.
              result.add(provider.get());
            }
            cached = result;
            // Drops the providers once their values are cached, so they can be collected.
            providers = null;
          }
        }
      }
    }

    // Read-only view, so callers cannot change the cached set.
    return Collections.unmodifiableSet(cached);
  }
}

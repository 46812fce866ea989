package com.raltevo.simple;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Process-wide, thread-safe map from string keys to CachedType values.
 */
public final class TypeCache {
  public static final ConcurrentMap<String, CachedType> cache = new ConcurrentHashMap<>();
}

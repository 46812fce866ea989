/*
 * Provides the read-only Map behaviour on top of ImmutableMapImpl. Lookups derive from the
 * abstract get, and the three collection views read the keysAndValues storage; every mutator
 * throws UnsupportedOperationException. The class casts this to ImmutableMapImpl for size() and
 * keysAndValues, so any other concrete subclass fails with ClassCastException. The entry set, key
 * set and values views are built on first request and cached in transient fields. Those fields are
 * skipped by serialization, so a deserialized map rebuilds its views on next use.
 */
package com.raltevo.simple;

import java.io.Serializable;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import javax.annotation.CheckForNull;

public abstract class AbstractImmutableMap extends Object implements Map, Serializable {
  @Override
  public final boolean isEmpty() {
    return (((ImmutableMapImpl)this).size() == 0);
  }
  
  @Override
  public final boolean containsKey(@CheckForNull Object paramObject) {
    boolean bool;
    // Presence is judged only by get returning non-null, so a key that get maps to null reads as
    // absent.
    if (get(paramObject) != null) {
      bool = true;
    } else {
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public final boolean containsValue(@CheckForNull Object paramObject) {
    // Delegates to the values view, so the first call builds and caches that view.
    return values().contains(paramObject);
  }
  
  @Override
  @CheckForNull
  public final Object getOrDefault(@CheckForNull Object paramObject1, @CheckForNull Object paramObject2) {
    // The default is returned both when the key is absent and when get yields null; e.g. get
    // returns null, so paramObject2 comes back unchanged.
    paramObject1 = get(paramObject1);
    if (paramObject1 != null) {
      paramObject2 = paramObject1;
    } 
    return paramObject2;
  }
  
  @Override
  @Deprecated
  public final void clear() {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  @CheckForNull
  public final Object put(Object paramObject1, Object paramObject2) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  public final void putAll(Map paramMap) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  @Deprecated
  @CheckForNull
  public final Object remove(@CheckForNull Object paramObject) {
    throw new UnsupportedOperationException();
  }
  
  @Override
  public final boolean equals(@CheckForNull Object paramObject) {
    boolean bool;
    if (this == paramObject) {
      bool = true;
    } else {
      // Only the entry sets are compared, so any Map holding the same pairs is equal, whatever its
      // class.
      if (paramObject instanceof Map)
        return ((Map)this).entrySet().equals(((Map)paramObject).entrySet()); 
      bool = false;
    } 
    return bool;
  }
  
  @Override
  public final int hashCode() {
    // The hash is taken from the same entry set that equals compares, so maps that are equal hash
    // alike.
    return EntrySetHasher.computeHash(entrySet());
  }
  
  @Override
  public final String toString() {
    int i = ((ImmutableMapImpl)this).size();
    if (i >= 0) {
      // Pre-sizes the builder at 8 chars per entry, computed in long and capped at 1073741824 so a
      // huge size cannot overflow int; e.g. size 3 gives capacity 24.
      StringBuilder stringBuilder = new StringBuilder((int)Math.min(i * 8L, 1073741824L));
      stringBuilder.append('{');
      // i is reused as a first-entry flag, 1 before the first entry and 0 after it, so ", " goes
      // only between entries, giving e.g. {a=1, b=2}.
      i = 1;
      Iterator iterator = ((Map)this).entrySet().iterator();
      while (iterator.hasNext()) {
        Map.Entry entry = (Map.Entry)iterator.next();
        if (i == 0)
          stringBuilder.append(", "); 
        stringBuilder.append(entry.getKey());
        stringBuilder.append('=');
        stringBuilder.append(entry.getValue());
        i = 0;
      } 
      stringBuilder.append('}');
      return stringBuilder.toString();
    } 
    // Reached only when size() reports a negative count.
    throw new IllegalArgumentException(StringConcat.concat("size cannot be negative but was: ", i));
  }
  
  @Override
  @CheckForNull
  public abstract Object get(@CheckForNull Object paramObject);
  
  @CheckForNull
  public transient ReadOnlySet entrySetCache;
  
  @CheckForNull
  public transient ValueCollection valuesCache;
  
  @CheckForNull
  public transient ReadOnlySet keySetCache;
  
  @Override
  public final ReadOnlySet entrySet() {
    ReadOnlySet readOnlySet = this.entrySetCache;
    if (readOnlySet == null) {
      // The view is built over keysAndValues with the size at the time of the first call, and
      // later calls return this cached instance.
      this.entrySetCache = new MapEntrySet((ImmutableMapImpl)this, ((ImmutableMapImpl)this).keysAndValues, ((ImmutableMapImpl)this).size());
      readOnlySet = this.entrySetCache;
    } 
    return readOnlySet;
  }
  
  @Override
  public final Set keySet() {
    ReadOnlySet readOnlySet = this.keySetCache;
    if (readOnlySet == null) {
      // Offset 0 selects the keys from keysAndValues, and offset 1 selects the values; each view
      // covers size() entries.
      MapValuesView mapValuesView = new MapValuesView(((ImmutableMapImpl)this).keysAndValues, 0, ((ImmutableMapImpl)this).size());
      // The key view is wrapped in MapKeySet together with the map itself.
      this.keySetCache = new MapKeySet((ImmutableMapImpl)this, mapValuesView);
      readOnlySet = this.keySetCache;
    } 
    return readOnlySet;
  }
  
  @Override
  public final ValueCollection values() {
    ValueCollection valueCollection = this.valuesCache;
    if (valueCollection == null) {
      // Unlike keySet, the values view is cached and returned as it is, with no wrapping set.
      this.valuesCache = new MapValuesView(((ImmutableMapImpl)this).keysAndValues, 1, ((ImmutableMapImpl)this).size());
      valueCollection = this.valuesCache;
    } 
    return valueCollection;
  }
}

/*
 * Immutable entry-set view over an AbstractImmutableMap. Membership is checked against the map
 * itself. Iteration and array copying go through a list view that createAsList builds once and the
 * parent's cachedAsList field caches. The size is taken from the constructor, not counted from
 * entries.
 */
package com.raltevo.simple;

import java.util.Iterator;
import java.util.Map;

import javax.annotation.CheckForNull;

public final class MapEntrySet<K, V> extends ImmutableCollection<Map.Entry<K, V>> {
    public final transient AbstractImmutableMap map;
    public final transient Object[] entries;
    public final transient int size;

    public MapEntrySet(AbstractImmutableMap map, Object[] entries, int size) {
        this.map = map;
        this.entries = entries;
        this.size = size;
    }

    @Override
    public final int copyIntoArray(Object[] dst, int offset) {
        return this.asList().copyIntoArray(dst, offset);
    }

    @Override
    public final boolean contains(@CheckForNull Object object) {
        if (object instanceof Map.Entry) {
            Map.Entry<?, ?> entry = (Map.Entry<?, ?>) object;
            Object key = entry.getKey();
            Object value = entry.getValue();
            // An entry with a null value never matches; a non-null value must equal the map's
            // value for that key, and anything that is not an entry gives false.
            if (value != null && value.equals(this.map.get(key))) {
                return true;
            }
        }
        return false;
    }

    public final ImmutableList<Map.Entry<K, V>> createAsList() {
        return new MapEntryList(this);
    }

    @Override
    public final Iterator<Map.Entry<K, V>> iterator() {
        // The list view is created lazily and cached in the parent's field.
        ImmutableList<Map.Entry<K, V>> list = super.cachedAsList;
        if (list == null) {
            list = createAsList();
            super.cachedAsList = list;
        }
        return list.listIterator(0);
    }

    @Override
    public final int size() {
        return this.size;
    }
}

/*
 * Builds a lookup from a remote model class to its InstanceProvider out of a set of entries.
 */
package com.raltevo.simple;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class ServiceRegistry {
    @NonNull
    public final Map map = new HashMap();

    public ServiceRegistry(@NonNull Set<Entry> set) {
        // If two entries share a class, the entry iterated last replaces the earlier one, so the
        // set's iteration order decides which provider is kept.
        for (Entry entry : set) {
            map.put(entry.remoteClass, entry.factory);
        }
    }

    public static class Entry {

        public final Class remoteClass;

        public final InstanceProvider factory;

        public <RemoteT extends RemoteModel> Entry(@NonNull Class<RemoteT> cls, @NonNull InstanceProvider<Object> factory) {
            this.remoteClass = cls;
            this.factory = factory;
        }
    }
}

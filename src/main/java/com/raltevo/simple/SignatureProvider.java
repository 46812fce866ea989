/*
 * Picks one SignatureSet for the process on first use and caches it in a static field. getInstance
 * looks up an integer from com.fondesa.recyclerviewdivider.b.a(context) in typeMap and creates
 * that subclass. It falls back to DefaultSignatures when the key is unmapped or creation throws.
 * The static synchronized method and the inner block both lock the class, so only the first caller
 * builds the set.
 */
package com.raltevo.simple;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class SignatureProvider {
    public static SignatureSet signatures;
    public static final Map<Integer, Class<? extends SignatureSet>> typeMap;

    static {
        HashMap hashMap = new HashMap();
        typeMap = hashMap;
        hashMap.put(3, CarAppSignatures.class);
        hashMap.put(1, AlternateAppSignatures.class);
        hashMap.put(2, SecondaryAppSignatures.class);
        hashMap.put(0, DefaultSignatures.class);
        // Keys 0 and 4 share DefaultSignatures, which is also used for any key not in the map, for
        // example 5.
        hashMap.put(4, DefaultSignatures.class);
        hashMap.put(7, VehicleAppSignatures.class);
    }

    public static synchronized SignatureSet getInstance(Context context) {
        synchronized (SignatureProvider.class) {
            SignatureSet current = signatures;
            if (current != null) {
                return current;
            }
            com.fondesa.recyclerviewdivider.b.a(context);
            Class<? extends SignatureSet> cls = typeMap.get(com.fondesa.recyclerviewdivider.b.a(context));
            if (cls == null) {
                signatures = new DefaultSignatures();
                return signatures;
            }
            try {
                // Any Throwable from creation, not only reflection errors, leads to the default
                // below.
                signatures = cls.newInstance();
            } catch (Throwable e) {
                signatures = new DefaultSignatures();
            }
            return signatures;
        }
    }
}

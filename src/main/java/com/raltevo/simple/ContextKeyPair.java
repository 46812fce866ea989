/*
 * Pairs a Context with a name, as a disk cache directory getter.
 */
package com.raltevo.simple;

import android.content.Context;

public class ContextKeyPair implements DiskCacheFactory.DirectoryGetter {
    public final Context context;
    public final String name;

    public ContextKeyPair(Context context, String str) {
        this.context = context;
        this.name = str;
    }
}

/*
 * Sets up a DiskCache keyed by the context and the name image_manager_disk_cache. It passes 250 ×
 * 1024 × 1024 = 262,144,000 bytes as the size.
 */
package com.raltevo.simple;

import android.content.Context;

public final class DiskImageCache extends DiskCache {

    public DiskImageCache(final Context context) {
        super(new ContextKeyPair(context, "image_manager_disk_cache"), 250L * 1024 * 1024);
    }
}

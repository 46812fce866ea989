package com.raltevo.simple;

import android.content.Context;

import java.io.File;

/**
 * Where the app keeps its cached audio: the app's cache directory (external when mounted,
 * otherwise internal).
 */
public final class CachePathProvider {

    public static final CachePathProvider DEFAULT = new CachePathProvider();

    public static CachePathProvider getInstance() {
        return DEFAULT;
    }

    /** The cache directory's path, or null when the app has none. */
    public String getCacheDir(Context context) {
        // External cache comes first. When it is unavailable, getExternalCacheDir returns null and
        // the internal cache is used instead.
        File dir = context.getExternalCacheDir();
        if (dir == null) {
            dir = context.getCacheDir();
        }
        return dir == null ? null : dir.getAbsolutePath();
    }

    /** True for a missing path or one that is not (and cannot be made) a directory. */
    public boolean isInvalidPath(String path) {
        if (path == null || path.isEmpty()) {
            return true;
        }
        File dir = new File(path);
        // mkdirs runs only when the path is not already a directory. It fails when the path names
        // a file or cannot be created.
        return !dir.isDirectory() && !dir.mkdirs();
    }
}

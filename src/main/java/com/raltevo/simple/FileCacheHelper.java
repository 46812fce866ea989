/*
 * Builds and deletes .wav files in the cache directory that CachePathProvider reports, returning
 * null or false when the context is null or that directory path is reported invalid.
 */
package com.raltevo.simple;

import android.content.Context;

import java.io.File;

public class FileCacheHelper {

    public static File createCacheFile(Context context, String originalFileName) {
        if (context == null || originalFileName == null) {
            return null;
        }

        CachePathProvider shared = CachePathProvider.DEFAULT;
        String cacheDir = CachePathProvider.getInstance().getCacheDir(context);
        if (CachePathProvider.getInstance().isInvalidPath(cacheDir)) {
            return null;
        }

        File pathFile = new File(cacheDir);
        // The name is joined with ".wav" by CacheKeyBuilder.append, and the returned File is not
        // created on disk.
        return new File(pathFile, CacheKeyBuilder.append(originalFileName, ".wav"));
    }

    public static boolean deleteCacheFile(Context context, File file) {
        if (context == null) {
            return false;
        }

        CachePathProvider shared = CachePathProvider.DEFAULT;
        String cacheDir = CachePathProvider.getInstance().getCacheDir(context);
        // Deletion goes ahead only when the cache directory path is valid.
        if (CachePathProvider.getInstance().isInvalidPath(cacheDir)) {
            return false;
        }

        // Returns true whenever the file existed, whatever delete reports.
        if (file.exists()) {
            file.delete();
            return true;
        }
        return false;
    }
}

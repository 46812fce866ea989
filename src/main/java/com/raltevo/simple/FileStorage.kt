package com.raltevo.simple

import android.content.Context
import java.io.File

/** Files the app writes for itself, under its cache directory. */
class FileStorage private constructor() {

    /**
     * The file "[name].[extension]" in the cache sub-folder [dir], which is created when missing;
     * null when the folder cannot be made.
     */
    fun ensureDir(context: Context, dir: String, name: String, extension: String): File? {
        val folder = File(context.cacheDir, dir)
        // isDirectory is checked first, because mkdirs returns false for a folder that already
        // exists.
        if (!folder.isDirectory && !folder.mkdirs()) {
            return null
        }
        // Only the path is built; the file itself is not created. Dir "pdf", name "a" and
        // extension "docx" give cacheDir/pdf/a.docx.
        return File(folder, "$name.$extension")
    }

    companion object {
        private val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FileStorage() }

        @JvmStatic
        fun get(): FileStorage = instance
    }
}

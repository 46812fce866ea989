/*
 * Provides a lazily created, synchronized singleton that resolves the app's external folder for
 * temporary wav files. When that folder is unavailable it returns a sentinel path, which callers
 * check with isErrorPath.
 */
package com.raltevo.simple

import android.content.Context
import android.text.TextUtils
import java.io.File

class TempFileHelper private constructor() {

    private var initialized = false
    /**
     * 获取临时wav存放文件夹
     */
    fun getTempWavDir(context: Context): String {
        // getExternalFilesDir returns null when external storage is unavailable.
        val file = context.getExternalFilesDir("tts_wav_temp")
            ?: return TEMP_FILE_ERROR
        return file.absolutePath + File.separator
    }

    fun isErrorPath(filePath: String): Boolean {
        return TextUtils.equals(TEMP_FILE_ERROR, filePath)
    }

    companion object {
        private const val TEMP_FILE_ERROR = "-1"

        val instance: TempFileHelper by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { TempFileHelper() }
    }
}

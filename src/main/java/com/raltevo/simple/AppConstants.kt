package com.raltevo.simple

import android.os.Environment
import java.io.File

/** Where the app saves its pictures in the public gallery (the camera result page's save). */
object AppConstants {
    /** The gallery folder relative to the storage root: Pictures/TranslatorSimple/pictures/. */
    @JvmStatic
    fun relativePath(): String =
        Environment.DIRECTORY_PICTURES + File.separator + "TranslatorSimple" + File.separator + "pictures" + File.separator
}

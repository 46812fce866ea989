package com.raltevo.simple

import android.os.Build

/** The ROM's build display id. */
object OsRomVersionProvider : () -> String {
    /**
     * Read on every call; the value is fixed for the build.
     */
    override fun invoke(): String = Build.DISPLAY
}

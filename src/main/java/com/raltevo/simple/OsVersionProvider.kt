package com.raltevo.simple

import android.os.Build

object OsVersionProvider : () -> Any? {
    /**
     * The user-visible release string, not the numeric SDK level.
     */
    override fun invoke(): Any? = Build.VERSION.RELEASE
}

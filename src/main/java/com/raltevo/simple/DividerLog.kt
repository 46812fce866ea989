package com.raltevo.simple

import android.util.Log

/**
 * Where the divider classes report misuse; warnings go to logcat unless logger is replaced or set
 * to null.
 */
object DividerLog {
    fun interface Logger {
        fun logWarning(message: String)
    }

    /**
     * Set to null to drop warnings, or replace to redirect them.
     */
    @JvmField
    var logger: Logger? = Logger { Log.w("RecyclerViewDivider", it) }
}

package com.raltevo.simple

import android.content.Context
import android.util.Log

/**
 * Context holder for the network and attribution helpers: TlsSocketFactory sets it when the
 * first socket factory is made.
 */
object AppContextHolder2 {
    @JvmField
    var appContext: Context? = null

    @JvmStatic
    fun init(context: Context?) {
        // The first non-null context is kept; later calls never replace it.
        if (appContext == null && context != null) {
            // The application context is kept so no Activity is held. The given context is used
            // only if it has none.
            appContext = context.applicationContext ?: context
        }
    }

    /** Joins the parts into one debug line. */
    @JvmStatic
    fun log(vararg parts: Any?) {
        Log.d("AppContextHolder2", parts.joinToString(" "))
    }
}

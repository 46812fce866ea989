package com.raltevo.simple

import android.app.Application
import android.content.Context

/**
 * The subscribe SDK's context holder: SubInitManager sets [application] during init, and
 * [context] / [appContext] are that application.
 */
object AppContextHolder3 {
    lateinit var context: Context

    /**
     * Setting null keeps the previous [context]. Reading [context] before any non-null application
     * is set throws.
     */
    var application: Application? = null
        set(value) {
            field = value
            if (value != null) {
                context = value
            }
        }

    @JvmStatic
    val appContext: Context get() = context
}

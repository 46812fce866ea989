package com.raltevo.simple

import android.os.Handler

/** The main-looper handler of [MainThreadUtils] under the names the callers use. */
object MainHandlerHolder {
    /**
     * The same instance as MainHandler.handler; both read MainThreadUtils.MAIN_HANDLER.
     */
    @JvmField
    val handler: Handler = MainThreadUtils.MAIN_HANDLER

    @JvmStatic
    val mainHandler: Handler get() = handler

    @JvmStatic
    fun getHandler(): Handler = handler

    @JvmStatic
    fun post(runnable: Runnable): Boolean = MainThreadUtils.post(runnable)
}

package com.raltevo.simple

import android.os.Handler

/**
 * The main-looper handler of [MainThreadUtils] for the ASR engine and the tab switcher.
 */
object MainHandler {
    @JvmField
    val handler: Handler = MainThreadUtils.MAIN_HANDLER

    /**
     * Returns false when the runnable could not be queued, for example when the looper is
     * quitting.
     */
    @JvmStatic
    fun post(runnable: Runnable): Boolean = handler.post(runnable)

    @JvmStatic
    fun postDelayed(runnable: Runnable, delayMillis: Long): Boolean = handler.postDelayed(runnable, delayMillis)
}

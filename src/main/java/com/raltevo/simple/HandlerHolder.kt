package com.raltevo.simple

import android.os.Handler

/** The main-looper handler the subscribe product lists post their countdown ends to. */
object HandlerHolder {
    /**
     * A static field for Java callers; it is the same handler as MainThreadUtils.MAIN_HANDLER.
     */
    @JvmField
    val handler: Handler = MainThreadUtils.MAIN_HANDLER
}

package com.tools.pay

import android.os.Handler
import android.os.Looper

/**
 * 主线程 Handler
 */
object MainHandler {
    @JvmField
    val handler: Handler = Handler(Looper.getMainLooper())
}

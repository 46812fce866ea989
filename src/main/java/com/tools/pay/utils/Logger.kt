package com.tools.pay.utils

import android.util.Log

/**
 * 支付 SDK 日志，仅在 [enable] 打开时输出
 */
object Logger {
    private const val TAG = "PaySdk"

    @JvmStatic
    var enable: Boolean = false

    @JvmStatic
    fun d(msg: String) {
        // The caller still builds msg when logging is off; only the output is skipped.
        if (enable) {
            Log.d(TAG, msg)
        }
    }
}

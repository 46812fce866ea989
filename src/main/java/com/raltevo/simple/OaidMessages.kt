package com.raltevo.simple

import android.util.Log

/**
 * OAID 相关提示的输出
 */
object OaidMessages {
    /**
     * Messages go only to the warning log, under the tag OAID.
     */
    val callback: (String) -> Unit = { message -> Log.w("OAID", message) }
}

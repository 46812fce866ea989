/*
 * Phone-login logging helpers. They are gated by a flag that is read once, lazily, from
 * PhoneLoginHelper.isLogPrint, and each method returns at once when it is false.
 */
package com.raltevo.simple

object PhoneLoginHelper2 {

    private val debugEnabled: Boolean by lazy { com.callaren.phonelogin.PhoneLoginHelper.isLogPrint }

    val LINE_SEPARATOR = System.getProperty("line.separator")

    fun logPhoneLogin(msg: String) {
        if (!debugEnabled) return
    }

    fun logDebug(tag: String, msg: String) {
        if (!debugEnabled) return
    }

    fun logVerbose(tag: String, msg: String) {
        if (!debugEnabled) return
        StringBuilder().append(Thread.currentThread()).append(" - ").append(msg)
    }
}

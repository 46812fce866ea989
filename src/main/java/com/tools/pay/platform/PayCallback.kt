/*
 * Receives a payment outcome: success, or failure with a code and optional message.
 */
package com.tools.pay.platform

interface PayCallback {
    fun onSuccess()
    fun onFail(code: Int, msg: String? = null)
}

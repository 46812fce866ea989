/*
 * Turns an Alipay auth result into a listener callback: a usable success either logs in through
 * PayAuth or hands the code to an AuthCodeListener, while cancel and other failures call onError
 * with a code and a localized message.
 */
package com.tools.pay

import com.tools.pay.entity.AliAuthResult

class AliAuthHandler(
    private val authResult: AliAuthResult,
    private val listener: AuthListener?
) {
    suspend fun handle() {
        val resultStatus = authResult.resultStatus
        when {
            resultStatus?.equals("9000") == true -> {
                // A null authCode becomes empty, which sends it to the failure branch below.
                val authCode: String = authResult.authCode ?: ""
                if (authResult.resultCode == "200" && authCode.isNotEmpty()) {
                    // Any other listener type gets no callback on success.
                    if (listener is LoginListener) {
                        PayAuth.login(1,authCode,null, listener)
                    } else if (listener is AuthCodeListener) {
                        listener.onSuccess(authCode)
                    }
                } else {
                    // A non-numeric resultCode is reported as -1.
                    listener?.onError(
                        authResult.resultCode.toIntOrNull() ?: -1, "",
                        PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                    )
                }
            }

            resultStatus?.equals("6001") == true -> {
                listener?.onError(
                    -2, "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_cancel)
                )
            }

            else -> {
                listener?.onError(
                    resultStatus?.toIntOrNull() ?: -1, "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail)
                )
            }
        }
    }
}

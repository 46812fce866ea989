package com.raltevo.simple

import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * mode is accepted but never read, so every mode gets the same handling.
 */
class PhoneLoginListener(@Suppress("UNUSED_PARAMETER") mode: Int) : PreLoginResultListener {
    override fun onTokenSuccess(s: String) {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper","预取号成功: $s")
        // Only success sets the shared status to statusSuccess.
        LoginState.status = LoginState.statusSuccess
    }

    /**
     * Failure resets the status to 0; the log text says a later token fetch can still succeed.
     */
    override fun onTokenFailed(s: String, s1: String) {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper","预取号失败(不影响之后正确取号)：, $s1")
        LoginState.status = 0
    }

}

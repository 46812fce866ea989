package com.raltevo.simple

import com.mobile.auth.gatewayauth.PreLoginResultListener

/**
 * Result of the number prefetch started by [LoginState.accelerateOneKeyLogin]: success marks the
 * number prefetched, failure clears the state so a later call may try again. [source] tags the
 * caller in the log.
 */
class LoginPageCallback(private val source: Int) : PreLoginResultListener {

    override fun onTokenSuccess(vendor: String) {
        PhoneLoginHelper2.logDebug("PhoneLoginHelper", "accelerateLoginPage[$source] onTokenSuccess: $vendor")
        // Only this path sets STATE_PREFETCHED.
        LoginState.preGetNumState = LoginState.STATE_PREFETCHED
    }

    override fun onTokenFailed(vendor: String, ret: String) {
        PhoneLoginHelper2.logDebug("PhoneLoginHelper", "accelerateLoginPage[$source] onTokenFailed: $vendor $ret")
        // Resetting to 0 rather than keeping a failure flag lets the next accelerateOneKeyLogin
        // start a fresh prefetch.
        LoginState.preGetNumState = 0
    }
}

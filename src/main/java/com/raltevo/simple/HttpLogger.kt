package com.raltevo.simple

import android.util.Log
import com.callaren.phonelogin.PhoneLoginHelper
import com.mobile.auth.gatewayauth.TokenResultListener
import okhttp3.logging.HttpLoggingInterceptor.Level

/**
 * Two jobs of the phone-login module, picked by [kind]:
 * 1 - the line printer of [LoggingInterceptor] (prints only when the module's log flag is on);
 * 2 - the number-auth SDK's global token listener, which keeps the environment-check reply in
 *     [LoginState.tokenJson] for [LoginState.accelerateOneKeyLogin].
 */
class HttpLogger(private val kind: Int) : TokenResultListener {

    fun log(level: Level, message: String) {
        if (!PhoneLoginHelper.isLogPrint) return
        // NONE lines print bare. Other levels get a prefix, e.g. "[BASIC] --> GET ...".
        Log.d(PhoneLoginHelper.TAG, if (level == Level.NONE) message else "[$level] $message")
    }

    override fun onTokenSuccess(ret: String) {
        // Only the kind-2 instance stores the reply; a kind-1 logger ignores token callbacks.
        if (kind != 2) return
        PhoneLoginHelper2.logDebug(PhoneLoginHelper.TAG, "env onTokenSuccess: $ret")
        LoginState.tokenJson = ret
    }

    override fun onTokenFailed(ret: String) {
        if (kind != 2) return
        PhoneLoginHelper2.logDebug(PhoneLoginHelper.TAG, "env onTokenFailed: $ret")
        // A failure reply is stored too, so tokenJson holds the last reply whatever its outcome.
        LoginState.tokenJson = ret
    }
}

/*
 * Turns a one-key login result into one of three outcomes. Code 200 reports success. Any other
 * non-null code reports failure with that code and message, then opens the note login page. A null
 * result, message or code is treated as a network error. Every branch ends by closing the one-key
 * login page through LoginState.authHelper, after the callback has been told.
 */
package com.raltevo.simple

import android.app.Activity
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.data.OneKeyLoginResultBean
import com.callaren.phonelogin.page.PlNoteLoginActivity

class OneKeyLoginResultHandler(
    private val activity: Activity
) : (OneKeyLoginResultBean?) -> Unit {
    override fun invoke(result: OneKeyLoginResultBean?) {
        PhoneLoginHelper2.logPhoneLogin(
            "成功 = $result} "
        )
        if (result?.message?.code == 200) {
            //直接登录
            PhoneLoginHelper2.logDebug(
                "PhoneLoginHelper",
                "onTokenSuccess onSuccess and refresh"
            )
            // Success is reported with the login type "one_key_login" before the login page is
            // closed.
            PhoneLoginHelper.mPlCallback?.onLoginSuccess("one_key_login")
            LoginState.authHelper?.quitLoginPage()
        } else if (result?.message?.code != null) {
            PhoneLoginHelper2.logDebug(
                "PhoneLoginHelper",
                "onTokenSuccess onSuccess fail ${result?.message}"
            )
            PhoneLoginHelper.mPlCallback?.onLoginFailed(
                "one_key_login",
                "${result?.message?.code}", "${result?.message?.messageInfo}", ""
            )
            PlNoteLoginActivity.start(activity)
            LoginState.authHelper?.quitLoginPage()
        } else {
            //网络不可用
            PhoneLoginHelper2.logDebug(
                "PhoneLoginHelper",
                "onTokenSuccess onSuccess fail NET_ERR_CODE"
            )
            // Fixed "-1" values and "net_err" mark this outcome apart from server failures, which
            // pass their real code.
            PhoneLoginHelper.mPlCallback?.onLoginFailed(
                "one_key_login",
                "-1", "-1", "net_err"
            )
            PlNoteLoginActivity.start(activity)
            LoginState.authHelper?.quitLoginPage()
        }
    }
}

package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.mobile.auth.gatewayauth.PreLoginResultListener
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

/**
 * Two listeners under one name: with a fragment and activity it is the paywall's Alipay login
 * listener; with a mode it is the one-key login's number pre-fetch listener (the mode is accepted
 * but never read, so every mode gets the same handling).
 */
class PhoneLoginListener private constructor(
    private val fragment: SubscribePlanFragment?,
    private val activity: FragmentActivity?,
    @Suppress("UNUSED_PARAMETER") mode: Int
) : LoginListener, PreLoginResultListener {

    constructor(fragment: SubscribePlanFragment, activity: FragmentActivity) : this(fragment, activity, 0)

    constructor(mode: Int) : this(null, null, mode)

    override fun onStart() {}

    /**
     * A null user skips closing the login page and the SDK success call, but the user info update
     * and login result handling still run.
     */
    override fun onSuccess(user: User?) {
        if (user != null) {
            PhoneLoginHelper.closeLoginPage()
            PaySdk.onLoginSuccess()
        }
        // The toast and the result handling wait for the update callback; isVip falls back to
        // false when user is null.
        UserManager.updateUserInfo(user) {
            ToastHelper.showResourceToast(R.string.secret_point1)
            val isVip = user?.isVip ?: false
            fragment?.handleLoginResult(activity!!, isVip)
        }
    }

    /**
     * Failures only dismiss the loading dialog and show a toast; the code and both messages are
     * not used.
     */
    override fun onError(code: Int, messageInfo: String, message: String) {
        fragment?.dismissLoadingDialog()
        ToastHelper.showResourceToast(R.string.uninstalling_apps)
    }

    override fun onTokenSuccess(s: String) {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper","预取号成功: $s")
        // Only success marks the prefetch as done.
        LoginState.preGetNumState = LoginState.STATE_PREFETCHED
    }

    /**
     * Failure resets the status to 0; the log text says a later token fetch can still succeed.
     */
    override fun onTokenFailed(s: String, s1: String) {
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper","预取号失败(不影响之后正确取号)：, $s1")
        LoginState.preGetNumState = 0
    }
}

package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper

/**
 * Login entry of the voice page: runs [onLoggedIn] when already logged in, otherwise starts the
 * one-key phone login (the result goes to [LoginActionHandler]).
 */
object OnePassHelper {
    @JvmStatic
    fun userLogin(activity: FragmentActivity?, onLoggedIn: () -> Unit) {
        // A logged-in user goes straight to onLoggedIn. Without a login and without an activity,
        // nothing happens and onLoggedIn is never called.
        if (UserManager.isLogin()) {
            onLoggedIn()
        } else if (activity != null) {
            // The same flag drives both values of the bottom-button pair.
            val supportHuaweiPay = PaySdkManager.isSupportHuaweiPay()
            // The three pairs set up the login page's bottom buttons. Only the first pair varies
            // by device.
            PhoneLoginHelper.setBottomBtnShow(
                Pair(supportHuaweiPay, supportHuaweiPay),
                Pair(true, true),
                Pair(false, false)
            )
            // The callback is set before login starts, so the result is delivered to it.
            PhoneLoginHelper.setLoginCallBack(LoginActionHandler(activity))
            PhoneLoginHelper.startOneKeyLogin(activity)
        }
    }
}

/*
 * Reacts to the outcome of an Alipay login. A non-null user closes the phone login page and
 * notifies the pay SDK, then user info is updated, and a success toast is shown afterwards. Errors
 * show a network error toast.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class AlipayLoginListener : LoginListener {
    override fun onStart() {
    }

    override fun onSuccess(user: User?) {
        if (user != null) {
            PhoneLoginHelper.closeLoginPage()
            PaySdk.onLoginSuccess()
        }
        // This runs even when user is null. The toast and the second onLoginSuccess call happen in
        // the update's completion callback.
        UserManager.updateUserInfo(user) {
            ToastHelper.showResourceToast(R.string.account_login_successful)
            PaySdk.onLoginSuccess()
        }
    }

    override fun onError(errorCode: Int, messageInfo: String, message: String) {
        ToastHelper.showResourceToast(R.string.network_error)
    }
}

package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class PhoneLoginListener(
    private val fragment: SubscribePlanFragment,
    private val activity: FragmentActivity
) : LoginListener {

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
            fragment.handleLoginResult(activity, isVip)
        }
    }

    /**
     * Failures only dismiss the loading dialog and show a toast; the code and both messages are
     * not used.
     */
    override fun onError(code: Int, messageInfo: String, message: String) {
        fragment.dismissLoadingDialog()
        ToastHelper.showResourceToast(R.string.uninstalling_apps)
    }
}

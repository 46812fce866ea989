/*
 * Reports a login's outcome to the subscription plan fragment: success first updates the stored
 * user, then inside the update callback gives the fragment the VIP flag, while an error dismisses
 * the loading dialog.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class PhoneLoginFallbackListener(
    private val fragment: SubscribePlanFragment,
    private val activity: FragmentActivity
) : LoginListener {

    override fun onStart() {}

    override fun onSuccess(user: User?) {
        UserManager.updateUserInfo(user) {
            ToastHelper.showResourceToast(R.string.secret_point1)
            // A null user leaves the login page open but still reaches the fragment below as not
            // VIP.
            if (user != null) {
                PhoneLoginHelper.closeLoginPage()
                PaySdk.onLoginSuccess()
            }
            val isVip = user?.isVip ?: false
            fragment.handleLoginResult(activity, isVip)
        }
    }

    override fun onError(code: Int, messageInfo: String, message: String) {
        fragment.dismissLoadingDialog()
        fragment.showToast(R.string.uninstalling_apps)
    }
}

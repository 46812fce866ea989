/*
 * Handles login outcomes for MultiProductsFragment: two SDK login flows, a generic success path
 * and a failure path. On success the code reports the login to PaySdk, then updates or queries the
 * user through UserManager, shows a success toast and passes the VIP flag to handleLoginResult.
 * Errors in the SDK flows dismiss the loading dialog and show a toast, while onLoginFailed turns
 * the failure code into a message.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

internal class PhoneLoginCallback(
    internal val host: MultiProductsFragment,
    internal val activity: FragmentActivity
) : BaseLoginHandler() {

    override fun onAliLogin(type: String) {
        val activity = host.requireActivity()
        PaySdk.loginAlipay(activity, object : LoginListener {
            override fun onStart() {}

            override fun onSuccess(user: User?) {
                // closeLoginPage and onLoginSuccess run only for a non-null user, but
                // updateUserInfo runs in every case and a null user counts as non-VIP.
                user?.let {
                    PhoneLoginHelper.closeLoginPage()
                    PaySdk.onLoginSuccess()
                }

                UserManager.updateUserInfo(user) { userInfo ->
                    host.showToast(R.string.text_login_success)
                    // Uses the constructor's activity, not the requireActivity local that shadows
                    // it in this method.
                    host.handleLoginResult(this@PhoneLoginCallback.activity, user?.isVip ?: false)
                }
            }

            override fun onError(call: Int, messageInfo: String, message: String) {
                host.dismissLoadingDialog()
                host.showToast(R.string.text_request_failed)
            }
        })
    }

    override fun onHuaweiLogin(type: String) {
        // Does nothing if the host has no activity, and shows the loading dialog only if it is not
        // already showing.
        host.activity?.let { activity ->
            if (!host.loadingDialog.isShowing) {
                host.loadingDialog.show()
            }

            PaySdkManager.loginHuaWei(activity, object : LoginListener {
                override fun onError(call: Int, messageInfo: String, message: String) {
                    host.dismissLoadingDialog()
                    host.showToast(R.string.text_request_failed)
                }

                override fun onStart() {}

                override fun onSuccess(user: User?) {
                    user?.let {
                        PhoneLoginHelper.closeLoginPage()
                        PaySdk.onLoginSuccess()
                    }

                    UserManager.updateUserInfo(user) { userInfo ->
                        host.showToast(R.string.text_login_success)
                        host.handleLoginResult(activity, user?.isVip ?: false)
                    }
                }
            })
        }
    }

    override fun onLoginSuccess(type: String) {
        // Runs in the host's lifecycle scope, so this work is tied to the host's lifecycle.
        host.lifecycleScope.launch {
            PaySdk.onLoginSuccess()

            host.showToast(R.string.text_login_success)

            val user = UserManager.queryUser()
            host.handleLoginResult(activity, user?.isVip ?: false)
        }
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        super.onLoginFailed(type, code, reason, msg)

        // For one_key_login every failure shows the same policy tip and skips the code mapping
        // below.
        if (type == "one_key_login") {
            host.showToast(R.string.text_private_policy_tips)
            return
        }

        // Joins code and reason with an underscore, so code 401 and reason H4002 give 401_H4002; a
        // pair with no match falls back to the generic failure text.
        val errorMsg = "$code" + "_" + reason

        val messageResId = when (errorMsg) {
            "300_H3017" -> R.string.request_not_acceptable_failed
            "401_H4002" -> R.string.unauthorized_blocked_by_network_operator
            "-1_net_err" -> R.string.text_failed_by_no_such_network
            else -> R.string.text_request_failed
        }
        host.showToast(messageResId)
    }


}

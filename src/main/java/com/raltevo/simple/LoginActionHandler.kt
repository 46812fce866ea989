/*
 * Routes login actions for an activity. Huawei and Alipay logins start with their matching
 * listeners. A general success shows a toast, notifies the pay SDK and queries the user. Failures
 * first go through BaseLoginHandler, then map to a toast.
 */
package com.raltevo.simple

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

class LoginActionHandler(private val activity: FragmentActivity) : BaseLoginHandler() {

    override fun onHuaweiLogin(type: String) {
        PaySdkManager.loginHuaWei(activity, HuaweiLoginListener(activity))
    }

    override fun onAliLogin(type: String) {
        PaySdk.loginAlipay(activity, AlipayLoginListener())
    }

    override fun onLoginSuccess(type: String) {
        // The toast, the pay SDK notice and the user query run in that order, launched with the
        // activity's lifecycleScope.
        CoroutineLauncher.launch(activity.lifecycleScope) {
            Toast.makeText(
                    activity,
                    R.string.account_login_successful,
                    Toast.LENGTH_SHORT
            ).show()
            PaySdk.onLoginSuccess()
            UserManager.queryUser()
        }
    }

    override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
        super.onLoginFailed(type, code, reason, msg)

        // One-key login failures always show the same toast and skip the code mapping below.
        if (type == "one_key_login") {
            ToastHelper.showResourceToast(R.string.google_pay_error_6)
            return
        }
        
        // Code and reason are joined with an underscore; for example, code "401" and reason
        // "H4002" give "401_H4002". Any pair not listed falls back to the network error toast.
        val key: String = "${code}_$reason"
        when (key) {
            "401_H4002" -> {
                ToastHelper.showResourceToast(R.string.net_error_401)
            }

            "300_H3017" -> {
                ToastHelper.showResourceToast(R.string.net_504)
            }

            "-1_net_err" -> {
                ToastHelper.showResourceToast(R.string.token_failed)
            }

            else -> {
                ToastHelper.showResourceToast(R.string.network_error)
            }
        }
    }
}

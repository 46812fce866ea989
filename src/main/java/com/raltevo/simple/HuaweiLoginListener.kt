/*
 * Handles the result of a Huawei login started from an activity. A non-null user closes the phone
 * login page, then work is launched with the activity's lifecycleScope: a success toast, a user
 * info update, and a pay SDK notice. Errors show a network error toast.
 */
package com.raltevo.simple

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User

class HuaweiLoginListener(private val activity: FragmentActivity) : LoginListener {
    override fun onStart() {
    }

    override fun onSuccess(user: User?) {
        // A null user does nothing at all: no page close, no toast, no update.
        if (user != null) {
            PhoneLoginHelper.closeLoginPage()
            CoroutineLauncher.launch(activity.lifecycleScope) {
                Toast.makeText(
                        activity,
                        R.string.account_login_successful,
                        Toast.LENGTH_SHORT
                ).show()
                // User info is updated before the pay SDK is told that the login succeeded.
                UserManager.updateUserInfo(user)
                PaySdk.onLoginSuccess()
            }
        }
    }

    override fun onError(errorCode: Int, messageInfo: String, message: String) {
        ToastHelper.showResourceToast(R.string.network_error)
    }
}

/*
 * Reports the result of an Ali login to the user: success logs and hands the user to UserManager
 * with a UserInfoCallback2 bound to the activity, failure logs the details and shows a short
 * toast.
 */
package com.raltevo.simple

import android.widget.Toast

import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.module.login.ALiLoginActivity
import com.tools.pay.LoginListener
import com.tools.pay.entity.User

class ALiLoginListener(private val activity: ALiLoginActivity) : LoginListener {
	override fun onSuccess(user: User?) {
		AppLogger.log("ALiLoginActivity", "login success")
		UserManager.updateUserInfo(user, UserInfoCallback2(activity))
	}

	override fun onError(errorCode: Int, errorInfo: String, errorMsg: String) {
		AppLogger.log("ALiLoginActivity", "login failed code = $errorCode, messageInfo = $errorInfo, message = $errorMsg")
		// Only code 300 together with info "H3017" gets the bind-failure text; every other code or
		// info pair falls back to the generic login-failure text.
		if (errorCode == 300 && errorInfo == "H3017") {
			Toast.makeText(activity, R.string.str_bind_fail, Toast.LENGTH_SHORT).show()
		} else {
			Toast.makeText(activity, R.string.str_login_fail, Toast.LENGTH_SHORT).show()
		}
	}

	override fun onStart() {
		AppLogger.log("ALiLoginActivity", "login pay sdk onStart")
	}
}

/*
 * Handles the result of an Alipay login started through the pay SDK. On success it closes the
 * phone login page and fetches user info, passing the activity to a finish action; on error it
 * shows a toast.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.entity.User
import com.raltevo.simple.login.AliLoginActivity

/**
 * 支付宝登录监听器
 */
class AliLoginListener(val activity: AliLoginActivity) : LoginListener {

  override fun onStart() {
  }

  override fun onSuccess(user: User?) {
    PhoneLoginHelper.closeLoginPage()
    UserManager.fetchUserInfo(UserInfoCallback(FinishLoginAction(activity)))
  }

  override fun onError(code: Int, messageInfo: String, message: String) {
    // Only the exact message H3017 gets the not-supported toast; any other error gets the
    // link-failed toast.
    if ("H3017" == message) {
      // 当前环境暂不支持
      ToastHelper.showResourceToast(R.string.subscribe_not_support)
    } else {
      ToastHelper.showResourceToast(R.string.subscribe_link_ali_account_failed)
    }
  }
}

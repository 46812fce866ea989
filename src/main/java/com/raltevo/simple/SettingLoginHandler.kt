/*
 * Reacts to login events on the About screen by starting Huawei or Alipay login through the pay
 * SDKs, showing a toast with the outcome and refreshing the fragment with the user's VIP status.
 * The nested listeners receive each SDK result. When the user is non-null, they close the phone
 * login page and tell PaySdk that login succeeded, then store the user info and refresh.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.LoginListener
import com.tools.pay.PaySdk
import com.tools.pay.entity.User
import kotlinx.coroutines.launch

class SettingLoginHandler(private val fragment: AboutFragment) : BaseLoginHandler() {
  override fun onHuaweiLogin(type: String) {
    // A null dialog makes this check false, so no dialog is shown, and a dialog that is already
    // visible is left alone.
    if (fragment.getLoginDialog()?.isShowing == false) {
      fragment.getLoginDialog()?.show()
    }
    // A detached fragment has no activity, so no Huawei login starts then.
    fragment.activity?.let {
      PaySdkManager.loginHuaWei(it,HuaweiLoginListener(fragment))
    }
  }

  override fun onAliLogin(type: String) {
    PaySdk.loginAlipay(fragment.requireActivity(),AlipayLoginListener(fragment))
  }

  override fun onLoginSuccess(type: String) {
    ToastHelper.showResourceToast(R.string.vip_login_success)

    // Runs in the fragment's lifecycle scope, so the work stops when that lifecycle ends; a null
    // user is treated as non-VIP.
    fragment.lifecycleScope.launch {
      PaySdk.onLoginSuccess()
      fragment.refreshAll(UserManager.queryUser()?.isVip ?: false)
    }
  }

  override fun onLoginFailed(type: String, code: String, reason: String, msg: String) {
    super.onLoginFailed(type, code, reason, msg)
    if (type == "one_key_login") {
      ToastHelper.showResourceToast(R.string.login_one_key_error)
    }else{
      ToastHelper.showResourceToast(
        when("${code}_$reason" ){
          "401_H4002" -> R.string.vip_login_hw_license_repeat_text
          "300_H3017" -> R.string.vip_login_hw_not_agree_text
          "-1_net_err" -> R.string.vip_network_error_tips
          else -> R.string.vip_login_fail_v1
        }
      )

    }
  }

  class AlipayLoginListener(private val fragment: AboutFragment) : LoginListener {
    override fun onSuccess(userInfo: User?) {
      if (userInfo != null) {
        PhoneLoginHelper.closeLoginPage()
        PaySdk.onLoginSuccess()
      }
      // This runs even when userInfo is null, and the refresh then treats the user as non-VIP.
      UserManager.updateUserInfo(userInfo) {
        ToastHelper.showResourceToast(R.string.vip_login_success)
        fragment.refreshAll(userInfo?.isVip ?: false)
      }
    }

    override fun onStart() {
    }

    override fun onError(loginCode: Int, messageInfo: String, message: String) {
      fragment.dismissLoginDialog()
      ToastHelper.showResourceToast(R.string.vip_login_fail_v1)
    }
  }

  class HuaweiLoginListener(private val fragment: AboutFragment) : LoginListener {
    override fun onSuccess(userInfo: User?) {
      if (userInfo != null) {
        PhoneLoginHelper.closeLoginPage()
        PaySdk.onLoginSuccess()
      }
      UserManager.updateUserInfo(userInfo) {
        ToastHelper.showResourceToast(R.string.vip_login_success)
        fragment.refreshAll(userInfo?.isVip ?: false)
      }
    }

    override fun onStart() {
    }

    override fun onError(loginCode: Int, messageInfo: String, message: String) {
      fragment.dismissLoginDialog()
      ToastHelper.showResourceToast(R.string.vip_login_fail_v1)
    }
  }
}

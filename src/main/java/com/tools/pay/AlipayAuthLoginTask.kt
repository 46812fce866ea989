/*
 * Fetches Alipay authorization info from the server, then authorizes either through
 * AlipayPlatform.startOpenAuth or through the SDK's AuthTask on the io dispatcher, reporting the
 * outcome to the optional listener.
 */
package com.tools.pay

import android.app.Activity
import android.text.TextUtils
import com.alipay.sdk.app.AuthTask
import com.tools.pay.net.Request
import com.tools.pay.platform.LoginRequest
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.DispatcherHolder

internal suspend fun alipayAuthLogin(listener: LoginListener?, request: LoginRequest, activity: Activity) {
  val res = Request.getAlipayAuthInfo()
  var authInfo = res?.authInfo ?: ""
  // A missing response or an empty authInfo ends with error -99 before any Alipay call is made.
  if (authInfo.isEmpty()) {
    listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail))
    return
  }
  if (request.data == true) authInfo += "&halfScreenAuth=true"
  // This check runs after the half-screen flag is appended, so startOpenAuth also receives that
  // flag.
  if (authInfo.contains("auth_type=PURE_OAUTH_SDK")) {
    AlipayPlatform.startOpenAuth(activity, authInfo, listener)
  } else {
    CoroutineLauncher.withContext(DispatcherHolder.io) {
      val map = AuthTask(activity).authV2(authInfo, true)
      if (listener == null) return@withContext
      val authResult = AlipayAuthResult(map)
      // Status 9000 means success; any other numeric status becomes the error code, and a
      // non-numeric one becomes its trimmed length, e.g. "ok " gives 2.
      if (TextUtils.equals(authResult.resultStatus, "9000")) listener.onSuccess(
        activity.getString(R.string.pay_sdk_alipay_auth_suc), authResult.authCode
      )
      else listener.onError(
        authResult.resultStatus?.toIntOrNull() ?: TextUtils.getTrimmedLength(authResult.resultStatus), authResult.result, ""
      )
    }
  }
}

/*
 * Signs a user in through a third-party code. The login type and the URI-encoded code go into the
 * query string, and params go in the JSON body. On failure, a code of 300 maps the H3016 and H3017
 * infos to specific strings, while anything else gets the generic failure text before onError is
 * called. On success, PaySdk is told first, then user info is fetched and handed to onSuccess.
 */
package com.tools.pay

import android.net.Uri
import com.tools.pay.net.Request

/**
 * 登录
 */
object PayAuth {

    /**
     * These values are sent as the type query parameter.
     */
    const val LOGIN_TYPE_HONOR = 9
    const val LOGIN_TYPE_XIAOMI = 10
    const val LOGIN_TYPE_MOBILE = 14

    suspend fun login(
        loginType: Int,
        code: String,
        params: Map<String, Any>? = null,
        listener: LoginListener?
    ) {
        // 登录链接，user/login
        val loginUrl = "${Request.getBaseUrl2()}/api/v1/user/login" +
                "?type=${loginType}&thirdPlatformCode=${Uri.encode(code)}"
        // 发起请求
        val response = Request.call<Any>(
            url = loginUrl,
            jsonParams = params ?: emptyMap()
        )
        // 是否成功
        val isSuccess = response?.message?.isSuccess ?: false
        // 失败操作
        if (!isSuccess) {
            // 错误消息
            val errorMsg = if (response != null && response.message?.code == 300) {
                // 如果是 300，根据不同的 code 提示不同的
                when (response.message?.messageInfo) {
                    "H3016" -> PaySdk.context.getString(R.string.pay_sdk_login_conflict)
                    "H3017" -> PaySdk.context.getString(R.string.pay_sdk_login_both_vip)
                    // 登录失败
                    else -> PaySdk.context.getString(R.string.pay_sdk_login_fail)
                }
            } else {
                // This branch covers a null response and every code other than 300.
                PaySdk.context.getString(R.string.pay_sdk_login_fail)
            }
            // 显示信息的回调
            listener?.onError(
                errorCode = response?.message?.code ?: -1,
                errorMessage = response?.message?.messageInfo ?: "",
                errorMsgToDisplay = errorMsg,
            )
            // Returning here means a failed login never triggers onLoginSuccess or the user info
            // fetch.
            return
        }
        // 通知获取 vip
        PaySdk.onLoginSuccess()
        // 查询用户信息
        val userResp = PayService.fetchUserInfo()
        // The user info is requested only after onLoginSuccess, and the response is passed on as
        // received.
        listener?.onSuccess(userResp)
    }


}

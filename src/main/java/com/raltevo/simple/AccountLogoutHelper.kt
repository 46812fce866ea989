/*
 * Two suspend logout paths share one rule: follow-up work runs only when UserManager.logout()
 * reports success, and each returns that result unchanged.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.tools.pay.PaySdk

/**
 * 账号退出登录
 */
object AccountLogoutHelper {

    /**
     * 登出账号
     */
    suspend fun logout(): Boolean {
        val success = UserManager.logout()
        if (success) {
            PhoneLoginHelper.accelerateOneKeyLogin()
        }
        return success
    }

    /**
     * 登出账号并清除支付状态
     */
    suspend fun logoutAndClearPay(): Boolean {
        val success = UserManager.logout()
        if (success) {
            // Payment state is cleared before the one-key login call; a failed logout makes
            // neither call.
            PaySdk.clearAll()
            PhoneLoginHelper.accelerateOneKeyLogin()
        }
        return success
    }
}

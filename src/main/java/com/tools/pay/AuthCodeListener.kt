package com.tools.pay

/**
 * 只取授权码的回调，不向支付后台登录
 */
interface AuthCodeListener : AuthListener {
    fun onSuccess(authCode: String)
}

/*
 * Returns the config from the current phone-login parameters each time it is invoked, and the
 * result may be null.
 */
package com.raltevo.simple

import com.callaren.phonelogin.PhoneLoginHelper

/**
 * 登录参数提供器
 * 用于获取登录参数中的配置
 */
object LoginParamsProvider : Function0<Any?> {
    override fun invoke(): Any? = PhoneLoginHelper.getParams().config
}

package com.tools.pay

import com.tools.pay.entity.User

/**
 * 登录回调：授权后向支付后台登录，成功时回传查询到的用户
 */
interface LoginListener : AuthListener {
    fun onSuccess(user: User?)
}

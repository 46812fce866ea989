/*
 * Suspends while the current user is queried, then shows a VIP-required toast to a non-VIP user.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager

/**
 * VIP状态检测工具类
 * 用于检测用户VIP状态并提供相应提示
 */
object VipStatusChecker {

    /**
     * 检查VIP状态并处理相应逻辑
     * 逻辑：
     * - VIP用户：不做任何提示
     * - 非VIP用户：toast提示
     */
    suspend fun check() {
        // A null user ends the check with no toast.
        val userInfo = UserManager.queryUser() ?: return
        if (!userInfo.isVip) {
            ToastHelper.showResourceToast(R.string.privilege_function_need_vip)
        }
    }
}

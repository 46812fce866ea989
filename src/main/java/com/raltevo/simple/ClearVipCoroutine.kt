/*
 * Clears the VIP state through PaySdk, then queries the user again and shows a toast only when
 * that user exists and is no longer VIP.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.clearVipCoroutine() {
    PaySdk.clearVip()
    val info: UserInfo? = UserManager.queryUser()
    if(info != null && !info.isVip) {
        ToastUtils2.showToast("Vip状态已清除")
    }
}

package com.raltevo.simple

import com.base.subscribe.UserManager
import kotlinx.coroutines.CoroutineScope

/**
 * The about page's six-tap action for a user the app does not hold as VIP: the user is queried
 * from the server again and a toast says so when the account already is VIP. It neither resets
 * the free uses nor asks for VIP days (ResetFreeUsageCoroutine's test part stays unwired).
 */
class AboutTapTask(private val completion: Any?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A null user, or one who is not VIP, gets no toast and no other change.
        val user = UserManager.queryUser()
        if (user?.isVip == true) {
            ToastHelper.showToast("已经是Vip")
        }
    }
}

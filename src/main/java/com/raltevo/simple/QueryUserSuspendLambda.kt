/*
 * Queries the current user, signals login success to PaySdk when a user comes back, and passes the
 * VIP flag to the subscription plan fragment.
 */
package com.raltevo.simple

import androidx.fragment.app.FragmentActivity
import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

class QueryUserSuspendLambda(
    private val fragment: SubscribePlanFragment,
    private val activity: FragmentActivity
) : suspend (LaunchScope) -> Unit {
    override suspend fun invoke(scope: LaunchScope) {
        ToastHelper.showResourceToast(R.string.secret_point1)
        val userInfo = UserManager.queryUser()
        if (userInfo != null) {
            PaySdk.onLoginSuccess()
        }
        // No user counts as not VIP.
        val isVip = userInfo?.isVip ?: false
        fragment.handleLoginResult(activity, isVip)
    }
}

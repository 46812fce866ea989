/*
 * Suspending check that waits for a delay and then starts one-key phone login for the given
 * activity, unless the user is already logged in.
 */
package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.module.landscapescreenshow.LandscapeScreenShowActivity
import com.raltevo.simple.module.landscapescreenshow.NoOpUnitAction
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * 一键登录检查 lambda
 */
class OneKeyLoginCheckLambda(
    val delayMillis: Long,
    val activity: LandscapeScreenShowActivity?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only the wait runs on the Default dispatcher; the login check resumes on the caller's
        // context.
        withContext(Dispatchers.Default) {
            delay(delayMillis)
        }
        if (UserManager.isLogin()) {
            // A logged-in user gets a no-op.
            NoOpUnitAction.invoke()
        } else {
            // A null activity skips the login flow.
            activity?.let { act ->
                val hpsEnable = PaySdkManager.isSupportHuaweiPay()
                // The first pair shown depends on Huawei pay support, with both values set to it;
                // the other pairs are fixed.
                PhoneLoginHelper.setBottomBtnShow(
                    (hpsEnable to hpsEnable),
                    (true to true),
                    null,
                    (false to false)
                )
                // The callback is set before login starts, so a handler bound to this activity is
                // in place for the result.
                PhoneLoginHelper.setLoginCallBack(LoginActionHandler(act))
                PhoneLoginHelper.startOneKeyLogin(act)
            }
        }
    }
}

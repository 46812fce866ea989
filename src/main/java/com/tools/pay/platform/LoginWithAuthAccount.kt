/*
 * Forwards the authorization code of a signed-in account to PayAuth.login, together with the
 * listener waiting for that login. It then drops the helper's reference to that listener.
 */
package com.tools.pay.platform

import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.PayAuth
import kotlinx.coroutines.CoroutineScope

class LoginWithAuthAccount(
    private val authAccount: AuthAccount,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val authorizationCode = authAccount.authorizationCode
        PayAuth.login(
            5,
            authorizationCode,
            null,
            HuaweiIapHelper.pendingLoginListener
        )
        HuaweiIapHelper.pendingLoginListener = null
    }
}

package com.tools.pay.platform

import com.huawei.hms.support.account.result.AuthAccount
import com.tools.pay.PayAuth
import com.raltevo.simple.LaunchScope

class LoginWithAuthAccount(
    private val authAccount: AuthAccount,
) : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val authorizationCode = authAccount.authorizationCode
        // The listener is handed over before being cleared, so this login still reports to it.
        PayAuth.login(
            5,
            authorizationCode,
            null,
            HWA.pendingLoginListener
        )
        // Cleared so a later login does not reuse this listener.
        HWA.pendingLoginListener = null
    }
}

package com.raltevo.simple

import com.base.subscribe.UserManager
import com.tools.pay.PaySdk

/**
 * Logged-out users report false without querying PaySdk.
 */
suspend fun resumeObserver(block: (Boolean) -> Unit) {
    if (!UserManager.isLogin()) {
        block(false)
        return
    }
    block(PaySdk.isOnSubscribe())
}

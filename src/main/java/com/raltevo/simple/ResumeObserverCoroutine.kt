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

/**
 * [resumeObserver] as a launchable block (VIP page) or a suspend call (settings page); the
 * continuation argument is the compiled form's and is not used.
 */
class ResumeObserverCoroutine(
    @Suppress("UNUSED_PARAMETER") completion: kotlin.coroutines.Continuation<*>?,
    private val block: (Boolean) -> Unit
) : suspend (kotlinx.coroutines.CoroutineScope) -> Unit {

    constructor(block: (Boolean) -> Unit) : this(null, block)

    suspend fun run() = resumeObserver(block)

    override suspend fun invoke(scope: kotlinx.coroutines.CoroutineScope) = run()
}

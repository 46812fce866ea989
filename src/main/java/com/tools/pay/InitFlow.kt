/*
 * Runs start-up as a suspend lambda: a one-time SdkAvailabilityCheck on IO, then registration
 * through LoginRequest2 when none is recorded, then a user-info fetch if still no user, and
 * finally InitCallbackTask on Main with the shared result.
 */
package com.tools.pay

import com.tools.pay.entity.User
import com.tools.pay.utils.Logger
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class InitFlow(private val listener: InitListener?) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val result = AtomicReference<User?>(null)
        if (PreferenceStore.isFirstOpen) {
            Logger.d("is first open, ensure logout")
            withContext(Dispatchers.IO, SdkAvailabilityCheck())
            // Cleared only after the check returns, so a throwing check repeats on the next start.
            PreferenceStore.isFirstOpen = false
        }
        if (!PreferenceStore.hasRegister) {
            Logger.d("register user")
            withContext(Dispatchers.IO, LoginRequest2(result))
        }
        // Null when registration was skipped or LoginRequest2 set no user.
        if (result.get() == null) {
            Logger.d("query user")
            result.set(PayService.fetchUserInfo())
        }
        withContext(Dispatchers.Main, InitCallbackTask(listener, result))
    }
}

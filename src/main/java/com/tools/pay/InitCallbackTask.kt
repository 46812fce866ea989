/*
 * Suspend callback that passes the stored registration flag and the user currently in the shared
 * reference to the listener, if one is set.
 */
package com.tools.pay

import com.tools.pay.entity.User
import kotlinx.coroutines.CoroutineScope
import java.util.concurrent.atomic.AtomicReference

class InitCallbackTask(
    private val listener: InitListener?,
    private val userRef: AtomicReference<User?>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope): Unit {
        listener?.onInitComplete(PreferenceStore.hasRegister, userRef.get())
    }
}

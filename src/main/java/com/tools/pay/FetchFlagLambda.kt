/*
 * Suspend lambda that ignores its scope and stores the result of Request.logout() into the shared
 * flag.
 */
package com.tools.pay

import com.tools.pay.net.Request
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope

class FetchFlagLambda(private val flag: AtomicReference<Boolean?>) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        flag.set(Request.logout())
    }

}

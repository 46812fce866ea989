/*
 * Suspend function object that returns the Boolean from Request.logout() unchanged when run in a
 * coroutine.
 */
package com.tools.pay

import com.tools.pay.net.Request
import kotlinx.coroutines.CoroutineScope

class SdkAvailabilityCheck : suspend (CoroutineScope) -> Boolean {
    override suspend fun invoke(coroutineScope: CoroutineScope): Boolean {
        val result = Request.logout()
        return result
    }
}

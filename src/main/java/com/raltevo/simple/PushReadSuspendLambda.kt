/*
 * Marks the given push message as read by its id through PayPush.
 */
package com.raltevo.simple

import com.tools.pay.PayPush
import com.tools.pay.entity.PushMessage

class PushReadSuspendLambda(
    val message: PushMessage
) {
    suspend fun invokeSuspend(): Any? {
        return PayPush.markRead(message.id)
    }
}

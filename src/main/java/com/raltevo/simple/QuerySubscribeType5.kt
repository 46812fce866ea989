/*
 * Suspends until the pay SDK answers the subscription query for type 5.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk

internal suspend fun QuerySubscribeType5() =
    PaySdk.querySubscribeInfo(5)

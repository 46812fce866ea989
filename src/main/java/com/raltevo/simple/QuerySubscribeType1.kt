/*
 * Suspends until the pay SDK answers the subscription query for type 1.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk

internal suspend fun QuerySubscribeType1() =
    PaySdk.querySubscribeInfo(1)

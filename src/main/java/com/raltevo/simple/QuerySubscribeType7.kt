/*
 * Suspends until the pay SDK answers the subscription query for type 7.
 */
package com.raltevo.simple

import com.tools.pay.PaySdk

internal suspend fun QuerySubscribeType7() =
    PaySdk.querySubscribeInfo(7)

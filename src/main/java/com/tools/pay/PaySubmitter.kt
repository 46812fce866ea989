/*
 * Wraps AlipayPlatform.pollSignResult for the order as a suspendable call.
 */
package com.tools.pay

class PaySubmitter(private val orderInfo: String) {

    suspend operator fun invoke() {
        AlipayPlatform.pollSignResult(orderInfo)
    }

}

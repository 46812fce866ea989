package com.tools.pay

class PaySubmitter(private val orderInfo: String) {

    suspend operator fun invoke() {
        // The platform object is passed explicitly as the receiver of pollSignResult.
        AlipayPlatform.pollSignResult(AlipayPlatform, orderInfo)
    }

}

package com.tools.pay.platform

import com.huawei.hms.iap.IapApiException
import com.huawei.hms.support.api.client.Status
import com.raltevo.simple.LaunchScope

/**
 * Resolves the pending purchase from whether owned purchases of price type 0 exist.
 */
class CheckOwnedProduct : suspend (LaunchScope) -> Unit {

    override suspend fun invoke(scope: LaunchScope) {
        val purchaseData = HWA.queryOwnedPurchases(0)
        if (purchaseData.isNotEmpty()) {
            HWA.pendingPurchaseCallback?.onResult(Result.success(true))
        } else {
            // An empty result is treated as a failed query and sent to the caller as a failure.
            HWA.pendingPurchaseCallback?.onResult(
                Result.failure(
                    IapApiException(
                        Status(
                            -1,
                            "already owned product, but query purchase failed"
                        )
                    )
                )
            )
        }
        // Cleared on both paths so the callback is completed only once.
        HWA.pendingPurchaseCallback = null
    }
}

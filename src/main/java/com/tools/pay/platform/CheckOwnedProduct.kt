/*
 * Settles the pending purchase callback for a product that is already owned. It queries owned
 * purchases with price type 0 and reports success when any exist, otherwise a failure. The
 * callback is cleared at the end so it fires at most once.
 */
package com.tools.pay.platform

import com.huawei.hms.iap.IapApiException
import com.huawei.hms.support.api.client.Status
import kotlinx.coroutines.CoroutineScope

class CheckOwnedProduct : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val purchaseData = HuaweiIapHelper.queryOwnedPurchases(0)
        if (purchaseData.isNotEmpty()) {
            HuaweiIapHelper.pendingPurchaseCallback?.onResult(Result.success(true))
        } else {
            HuaweiIapHelper.pendingPurchaseCallback?.onResult(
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
        HuaweiIapHelper.pendingPurchaseCallback = null
    }
}

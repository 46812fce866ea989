/*
 * Checks a purchase's data and signature, together with the pending callback's extra data. It then
 * tells that callback the outcome and clears it.
 */
package com.tools.pay.platform

import com.huawei.hms.iap.IapApiException
import com.huawei.hms.support.api.client.Status
import com.tools.pay.Reporter
import kotlinx.coroutines.CoroutineScope

// Handle purchase verify
class VerifyPurchase(
    private val inAppPurchaseData: String,
    private val inAppPurchaseDataSignature: String,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val extraData = HuaweiIapHelper.pendingPurchaseCallback?.extraData
        // extraData is read before either branch clears the callback. With no callback pending,
        // extraData is null and the result goes to no one.
        if (HuaweiIapHelper.verifyHuaweiPurchase(inAppPurchaseData, inAppPurchaseDataSignature, extraData)) {
            HuaweiIapHelper.pendingPurchaseCallback?.onResult(Result.success(true))
            HuaweiIapHelper.pendingPurchaseCallback = null
            // The caller is answered and released before verifyPurchaseData runs on the raw
            // purchase data.
            HuaweiIapHelper.verifyPurchaseData(inAppPurchaseData)
        } else {
            // On a failed check, the raw data and signature are reported first, and then the
            // callback gets an IapApiException with status -1.
            Reporter.onEvent("pay_hw_fail_not_verify", mapOf(
                "purchaseToken" to inAppPurchaseData,
                "signature" to inAppPurchaseDataSignature,
            ))
            HuaweiIapHelper.pendingPurchaseCallback?.onResult(
                Result.failure(
                    IapApiException(
                        Status(
                            -1,
                            "purchase data not verify"
                        )
                    )
                )
            )
            HuaweiIapHelper.pendingPurchaseCallback = null
        }
    }
}

/*
 * Copies the purchase token into a consume request and sends it through the IAP client built from
 * the SDK context.
 */
package com.tools.pay.platform

import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.tools.pay.PaySdk
import kotlinx.coroutines.CoroutineScope

// Consumes an owned purchase and waits for the outcome of the consume task.
class ConsumePurchase(
    private val inAppPurchaseData: InAppPurchaseData,
) : suspend (CoroutineScope) -> Result<ConsumeOwnedPurchaseResult> {

    override suspend fun invoke(scope: CoroutineScope): Result<ConsumeOwnedPurchaseResult> {
        val consumeReq = ConsumeOwnedPurchaseReq()
        consumeReq.purchaseToken = inAppPurchaseData.purchaseToken
        // awaitTask is called inside HuaweiIapHelper.run so the helper's members are in scope, and
        // the consume task's outcome is returned as a Result.
        return HuaweiIapHelper.run { Iap.getIapClient(PaySdk.context).consumeOwnedPurchase(consumeReq).awaitTask() }
    }
}

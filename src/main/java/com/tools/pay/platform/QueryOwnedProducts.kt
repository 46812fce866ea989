/*
 * Reads owned purchases through the helper and, when any are found, refreshes the user through
 * PaySdk.queryUser.
 */
package com.tools.pay.platform

import com.tools.pay.PaySdk
import com.tools.pay.utils.Logger
import kotlinx.coroutines.CoroutineScope

// Query purchased product from local
class QueryOwnedProducts : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Uses the pending purchase's price type, or 2 when there is no pending callback or the
        // callback has none.
        val priceType = HuaweiIapHelper.pendingPurchaseCallback?.priceType ?: 2
        val purchaseData = HuaweiIapHelper.queryOwnedPurchases(priceType)
        Logger.d("已经拥有的商品 $purchaseData")
        if (purchaseData.isNotEmpty()) {
            PaySdk.queryUser()
        }
    }
}

/*
 * Queries subscription info for codes 1, 0, 5 and 7 in parallel within the given scope. It passes
 * the first result with renewal status 1, and its code, to the callback.
 */
package com.base.subscribe.base

import com.tools.pay.PaySdk
import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 查询订阅信息
 */
internal class SubBaseRenewalFragmentQuerySubscribeInfoClosure(
    private val onRes: (SubscribeInfo?, Int) -> Unit
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        try {
            // awaitAll keeps the list order, so when several codes match, the one earlier in 1, 0,
            // 5, 7 wins.
            val list = listOf(1, 0, 5, 7)
                .map { scope.async { PaySdk.querySubscribeInfo(it) to it } }
                .awaitAll()
                .filter { it.first?.renewalStatus == 1 }
            //取第一条续订状态为 1 的订阅信息，没有则回调 -1
            val firstOrNull = list.firstOrNull() ?: (null to -1)
            onRes.invoke(firstOrNull.first, firstOrNull.second)
        } catch (e: Throwable) {
            // Any thrown error is reported as (null, -1).
            onRes.invoke(null, -1)
        }
    }
}

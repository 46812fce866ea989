/*
 * Runs the three queries as async children of one coroutineScope and awaits them all before
 * choosing. The whole scope sits inside runCatching, so every thrown query ends in the same
 * fallback callback.
 */
package com.raltevo.simple

import com.tools.pay.entity.SubscribeInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 订阅状态采集：并发查询 Type=5/1/7 三档订阅信息，
 * 按 7 > 5 > 1 的优先级选出续订中的一档，通过 [callback] 回调；
 * 全未命中返回 (null, -1)。
 */
internal suspend fun CoroutineScope.collectSubscribeStatus(
    callback: (subscribeInfo: SubscribeInfo?, payType: Int) -> Unit,
) {
    // If one async child fails, coroutineScope cancels the other two and rethrows here.
    // runCatching also catches CancellationException, so cancelling the caller reports (null, -1)
    // as well.
    runCatching { coroutineScope {
        val sub5Deferred = async { QuerySubscribeType5() }
        val sub1Deferred = async { QuerySubscribeType1() }
        val sub7Deferred = async { QuerySubscribeType7() }
        val sub5 = sub5Deferred.await()
        val sub1 = sub1Deferred.await()
        val sub7 = sub7Deferred.await()

        // A null result, or any renewalStatus other than 1, counts as not renewing. For example,
        // sub7 with status 0 and sub5 with status 1 yields (sub5, 5).
        val hasSub7 = sub7?.renewalStatus == 1
        val hasSub5 = sub5?.renewalStatus == 1
        val hasSub1 = sub1?.renewalStatus == 1

        val (info, type) = when {
            hasSub7 -> sub7 to 7
            hasSub5 -> sub5 to 5
            hasSub1 -> sub1 to 1
            else -> null to -1
        }
        callback(info, type)
    } }.onFailure {
        // 异常一律降级为 (null, -1)
        callback(null, -1)
    }
}

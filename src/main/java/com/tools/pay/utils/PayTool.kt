/*
 * Asks a server whether the client's IP lies in a blacklisted area and caches the answer in
 * isIpBlack. checkIp returns the answer through a callback, while checkIpSync returns it from a
 * suspend call. Both wrap queryIpBlack in a timeout, so a slow answer becomes null. A null result
 * is also cached, which makes the next call without refresh query again.
 */
package com.tools.pay.utils

import com.tools.pay.PayService
import com.raltevo.simple.ServerAddress
import com.tools.pay.PreferenceStore
import com.tools.pay.StrategyCallback
import com.tools.pay.entity.StrategyResult
import com.tools.pay.net.Request
import com.raltevo.simple.CoroutineLauncher
import kotlinx.coroutines.withTimeoutOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 订阅相关工具类
 */
object PayTool {
    /**
     * 是否是新用户
     */
    val isNewUser: Boolean
        get() = PreferenceStore.isNewUser

    /**
     * 内存缓存是否是IP黑名单用户
     */
    var isIpBlack: Boolean? = null
        private set

    /**
     * 检测IP是否属于黑名单地区，此方法不保证一定能获得结果
     * @param refresh 是否强制刷新
     * @param timeout 延迟毫秒，超过该时间，将返回null
     * @param callback 回调
     */
    fun checkIp(
        refresh: Boolean = false,
        timeout: Long = 1500,
        callback: ((isBlack: Boolean?) -> Unit)? = null
    ) {
        // With refresh false, a cached true or false is passed back at once on the caller's
        // thread, and no query is sent.
        if (!refresh) {
            val ipBlack = isIpBlack
            if (ipBlack != null) {
                callback?.invoke(ipBlack)
                return
            }
        }
        CoroutineLauncher.start(PayService.scope) {
            isIpBlack = withTimeoutOrNull(timeout) {
                queryIpBlack()
            }
            // The callback runs inside the launched coroutine, not on the caller's stack.
            callback?.invoke(isIpBlack)
        }
    }

    /**
     * 检测IP是否属于黑名单地区，此方法不保证一定能获得结果
     * @param refresh 是否强制刷新
     * @param timeout 延迟毫秒，超过该时间，将返回null
     */
    suspend fun checkIpSync(
        refresh: Boolean = false,
        timeout: Long = 1500,
    ): Boolean? {
        if (refresh || isIpBlack == null) {
            isIpBlack = withTimeoutOrNull(timeout) {
                queryIpBlack()
            }
        }
        return isIpBlack
    }

    suspend fun queryIpBlack() = suspendCancellableCoroutine<StrategyResult?> {
        val request = okhttp3.Request.Builder()
            .url(ServerAddress.of("https://api.example/api/v1/client/strategy/ip/belong/black/area"))
            .get()
            .build()
        // StrategyCallback is given the continuation and resumes it. isBlack() is then applied to
        // the result, so a null StrategyResult gives null.
        Request.getClient().newCall(request).enqueue(StrategyCallback(it))
    }?.isBlack()
}

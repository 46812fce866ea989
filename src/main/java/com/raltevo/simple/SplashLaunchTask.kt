/*
 * Runs on the splash screen. It looks up the current user, then starts product preloading and
 * plan-code loading concurrently in the given scope. It waits for both and opens the main screen
 * whether they succeed or fail. Each loader does nothing for a missing user or a VIP user.
 */
package com.raltevo.simple

import com.base.subscribe.PaySdkManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.UserInfo
import com.tools.pay.PaySdk
import com.raltevo.simple.module.splash.SplashActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

/**
 * 启动页预加载：查询用户信息后并发预加载商品与功能方案码，
 * 两者结束后（无论成功或失败）均进入主页。
 */
class SplashLaunchTask(
    private val currentActivity: SplashActivity,
) {
    suspend fun run(scope: CoroutineScope) {
        val info = UserManager.queryUser()
        val productJob = scope.async { ProductPreloader(currentActivity, info).load() }
        val planCodeJob = scope.async { PlanCodeLoader(info, currentActivity).load() }
        // runCatching stops a failure in either job from blocking navigation. Both outcomes call
        // navigateToMain.
        runCatching {
            awaitAll(productJob, planCodeJob)
        }.onSuccess { currentActivity.navigateToMain() }
        .onFailure { currentActivity.navigateToMain() }
    }

    private class ProductPreloader(
        private val currentActivity: SplashActivity,
        private val info: UserInfo?,
    ) {
        suspend fun load() {
            info.toString()
            info ?: return
            if (info.isVip) return
            if (currentActivity.needsAgreement) {
                TempFileHelper.instance
            }
            // The product type list depends on the pay-support check. One list has a single type
            // and the other has two.
            val types = if (PaySdkManager.isSupportHuaweiPay()) {
                listOf(5)
            } else listOf(1, 0)
            val products = PaySdkManager.perLoadProduct("page1", types)
            products.toString()
        }
    }

    private class PlanCodeLoader(
        private val info: UserInfo?,
        private val currentActivity: SplashActivity,
    ) {
        suspend fun load() {
            info ?: return
            if (info.isVip) return
            // A null plan group or map leaves RemoteConfig.planCodes unchanged. Otherwise entries
            // are merged in, replacing any with the same key.
            val planCodeMap = PaySdk.queryFunctionalPlanGroup()?.planTypeToCodeMap ?: return
            RemoteConfig.planCodes.putAll(planCodeMap)
            planCodeMap.toString()
        }
    }
}

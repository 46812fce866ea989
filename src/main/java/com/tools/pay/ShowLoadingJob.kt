/*
 * Shows the loading indicator on the activity, waits for EasyPay.checkPayResult() to finish, then
 * hides the indicator.
 */
package com.tools.pay

import android.app.Activity
import kotlinx.coroutines.CoroutineScope

/**
 * 显示加载动画后挂起检查订单是否完成
 */
class ShowLoadingJob(private val activity: Activity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        PaySdk.showLoading(activity)
        EasyPay.checkPayResult()
        PaySdk.hideLoading(activity)
    }
}

/*
 * Handles pay channel 10. pay posts the SKU and sub-channel to the server and suspends until the
 * response yields EasyPayData. For sub-channel 1 it then stores the caller's callback in
 * payCallback and opens the returned H5 URL in another app through a deep link. The result is not
 * read back from that app: checkPayResult later polls the user's VIP flag, reports through
 * payCallback and clears it. Login is not offered on this channel and always reports -99.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.entity.EasyPayData
import com.tools.pay.net.Request
import com.tools.pay.platform.EasyPayOpenAlipayWebpageClosure
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine

internal object EasyPay : IPlatform {

    override val payChannel: Int
        get() = 10

    override fun login(request: LoginRequest, listener: LoginListener?) {
        listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        PayService.scopeOf(request.activity).launch {
            // A SKU without a sub-channel is treated as sub-channel 1, the only one the when below
            // handles.
            val subChannel = request.sku.subChannel ?: 1
            val url = buildString {
                Request.buildApiUrl(this, "/api/v1/payment/easy/pay/h5")
            }
            val body = mutableMapOf(
                "skuId" to request.sku.id,
                "channel" to subChannel,
            ).apply {
                // customData is sent as a JSON string nested inside the JSON body, not as an
                // object.
                if (request.customData != null) {
                    put("customData", GSON.toJson(request.customData))
                }
            }.toJsonBody()
            val httpRequest = okhttp3.Request.Builder().url(url).post(body).build()
            val easyPayData = suspendCancellableCoroutine<Any?> { continuation ->
                Request.getClient().newCall(httpRequest).enqueue(EasyPayCallback(continuation))
            } as EasyPayData?
            if (easyPayData == null) {
                // A null result from the request ends the flow with code -3.
                callback.onFail(-3)
                return@launch
            }
            when (subChannel) {
                1 -> {
                    val activity = request.activity
                    if (activity == null || easyPayData.h5PayUrl.isNullOrEmpty()) {
                        callback.onFail(-99)
                    } else {
                        // Stored before the page opens so that both the start failure below and
                        // the later checkPayResult can report through it.
                        payCallback = callback
                        PaySdk.hideLoading(activity)
                        openAlipayWebpage(activity, easyPayData.h5PayUrl ?: "")
                    }
                }
                else -> {
                    Logger.d("EasyPay not support. subChannel=$subChannel")
                    callback.onFail(-99)
                }
            }
        }
    }

    var payCallback: PayCallback? = null
    private var lifecycleCallbacks: ActivityLifecycleLogger? = null

    private fun openAlipayWebpage(activity: Activity, url: String) {
        // Drops an observer left over from an earlier payment, so at most one stays registered.
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch(block = EasyPayOpenAlipayWebpageClosure(activity))
        } else {
            // Wait for the paying activity to come back to the foreground
            lifecycleCallbacks = ActivityLifecycleLogger {
                if (activity == it) {
                    unregisterLifecycleCallbacks(activity)
                    PayService.scope.launch(block = ShowLoadingJob(activity))
                }
            }.also { callbacks ->
                (activity.applicationContext as Application).registerActivityLifecycleCallbacks(callbacks)
            }
        }
        // The parameters are joined with '&', so url must already carry a query string. For
        // example, "…/pay?id=5" becomes "…/pay?id=5&ts=<millis>", and "&debug=1" is added when
        // logging is on.
        var jumpUrl = "$url&ts=${System.currentTimeMillis()}"
        if (PaySdk.payConfig.logEnable) {
            jumpUrl += "&debug=1"
        }
        // The whole jump URL is encoded so that its own '&' and '=' stay inside the outer url
        // parameter instead of splitting it.
        val intentLink = "alipays://platformapi/startapp?appId=20000067&url=${Uri.encode(jumpUrl)}"
        Logger.d("open alipay page\n$intentLink")
        try {
            Intent(Intent.ACTION_VIEW, Uri.parse(intentLink)).apply {
                // The start goes through PaySdk.context rather than the paying activity, so a
                // new-task flag is added.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }.let { PaySdk.context.startActivity(it) }
        } catch (e: Exception) {
            // If no app handles the link, the failure is reported as -1 and the callback is
            // cleared, so checkPayResult reports nothing more.
            payCallback?.onFail(-1)
            payCallback = null
        }
    }

    private fun unregisterLifecycleCallbacks(activity: Activity) {
        lifecycleCallbacks?.let {
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    /**
     * Polls up to 4 times and waits 1 s before each query, so the verdict comes after about 1 to 4
     * s plus query time. A null user counts as not yet paid.
     */
    suspend fun checkPayResult() {
        Logger.d("next resume happen, start check pay result")
        val maxRetry = 4
        var payResult = false
        for (retryCount in 0 until maxRetry) {
            delay(1000)
            Logger.d("loop check pay result, retry count $retryCount")
            if (PaySdk.queryUser()?.isVip == true) {
                Logger.d("loop check pay result, pay success")
                payResult = true
                break
            }
        }
        Logger.d("loop finish, payResult is $payResult")
        if (payResult) {
            Reporter.onEvent("pay_ep_suc")
            payCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_ep_fail_loop")
            payCallback?.onFail(-1)
        }
        // Cleared so that a later call reports nothing for a payment already settled.
        payCallback = null
    }

}

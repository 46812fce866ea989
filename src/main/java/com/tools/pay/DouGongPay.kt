/*
 * Starts an Alipay payment from a server-signed order and decides the outcome by polling whether
 * the user became VIP. pay() requests the order and, for sub-channel 1, keeps the caller in the
 * shared payCallback field before openAlipayPage() arranges follow-up work and opens Alipay with
 * the QR code. checkPayResult() reports to payCallback and then clears it, so a later pay()
 * replaces an earlier, unfinished one.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.net.Request
import com.tools.pay.platform.DouGongPayOpenAlipayWebpageClosure
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 豆公聚合支付，例如支付宝
 */
object DouGongPay: IPlatform {

    override val payChannel: Int
        get() = 12

    var payCallback: PayCallback? = null
    private var lifecycleCallbacks: ActivityLifecycleLogger? = null

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // 不支持登录
        listener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_not_support_login))
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        PayService.scopeOf(request.activity).launch {
            // A null subChannel counts as 1, the only handled value: null opens Alipay, while 2
            // fails with -99.
            val subChannel = request.sku.subChannel ?: 1
            val signRsp = Request.douGongPay(request.sku.id, subChannel, request.customData)
            // A null sign response fails with -3 before anything is shown.
            if (signRsp == null) {
                callback.onFail(-3)
                return@launch
            }

            when (subChannel) {
                1 -> {
                    val activity = request.activity
                    val qrCode = signRsp.qrCode
                    if (activity != null && !qrCode.isNullOrEmpty()) {
                        // The callback is stored only here, so checkPayResult() or the launch
                        // error path can report to it later.
                        payCallback = callback
                        PaySdk.hideLoading(activity)
                        openAlipayPage(activity, qrCode)
                    } else {
                        callback.onFail(-99)
                    }
                }
                else -> {
                    Logger.d("DouGongPay not support. subChannel=$subChannel")
                    callback.onFail(-99)
                }
            }
        }
    }

    private fun openAlipayPage(activity: Activity, qrCode: String) {

        // Drops a callback left by an earlier payment so that two registrations never both run a
        // check.
        lifecycleCallbacks?.let { (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null

        // A ComponentActivity runs the follow-up in its own lifecycleScope, while other activities
        // fall back to an application-wide lifecycle callback.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch(block = DouGongPayOpenAlipayWebpageClosure(activity))
        } else {
            val callback = ActivityLifecycleLogger { resumeActivity ->
                if (activity == resumeActivity) {
                    removeLifecycleCallback(resumeActivity)
                    PayService.scope.launch {
                        PaySdk.showLoading(resumeActivity)
                        checkPayResult()
                        PaySdk.hideLoading(resumeActivity)
                    }
                }
            }
            lifecycleCallbacks = callback
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(callback)
        }

        // Encoding keeps the QR code's own query characters inside the qrcode parameter.
        val fullUrl = "alipays://platformapi/startapp?saId=10000007&qrcode=${Uri.encode(qrCode)}"
        Logger.d("open alipay page\n$fullUrl")
        try {
            val uri = Uri.parse(fullUrl)
            val intent = Intent(Intent.ACTION_VIEW, uri)
            // NEW_TASK is required because the start goes through PaySdk.context, which need not
            // be an Activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            // If starting Alipay throws, for example when no app handles the link, the payment
            // fails at once with -1.
            payCallback?.onFail(-1)
            payCallback = null
        }
    }

    private fun removeLifecycleCallback(activity: Activity) {
        lifecycleCallbacks?.let { (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(it) }
        lifecycleCallbacks = null
    }

    /**
     * 唤起支付宝后，页面重新 onResume 时轮询用户信息，检测是否支付成功。
     */
    suspend fun checkPayResult() {
        Logger.d("next resume happen, start check pay result")
        var payResult = false
        // The range 0..3 gives four queries, each after one second, so failure with -1 comes after
        // at least four seconds.
        for (i in 0..3) {
            // 每次查询前延迟 1 秒
            delay(1000)
            Logger.d("loop check pay result, retry count $i")
            val user = PaySdk.queryUser() // 查询是否支付成功
            if (user?.isVip == true) {
                payResult = true
                Logger.d("loop check pay result, pay success")
                break
            }
        }
        Logger.d("loop finish, payResult is $payResult")
        if (payResult) {
            Reporter.onEvent("pay_dg_suc")
            payCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_dg_fail_loop")
            payCallback?.onFail(-1)
        }
        payCallback = null
    }
}

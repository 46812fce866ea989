/*
 * Implements payment channel 0 on the WeChat open SDK. Login sends an auth request. Pay creates a
 * server order, then either sends a plain payment request or starts contract signing through a
 * mini program or business webview. State on this object serves one flow at a time: the listener
 * or callback, the order id and a weak reference to the calling activity. For signing, an activity
 * lifecycle callback waits for the entry activity or the caller to resume, then polls the order
 * status and reports to payCallback. wxApi is created lazily and keeps the appId it was first
 * built with.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram
import com.tencent.mm.opensdk.modelbiz.WXOpenBusinessWebview
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.platform.RealWXEntryActivity
import com.tools.pay.utils.Logger
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

internal object WxPlatform : IPlatform {

    var loginListener: AuthListener? = null
    var wxApi: IWXAPI? = null

    /**
     * Order id of the pending signing flow; non-null makes the lifecycle callback poll, and
     * checkSignResult clears it.
     */
    var payOrderId: String? = null
    var payCallback: PayCallback? = null
    /**
     * Class name of the activity that started signing; a resume of that class ends the wait.
     */
    private var callerActivityName: String? = null
    var activityRef: WeakReference<Activity>? = null

    /**
     * Shared by login and requestAuthCode. It rejects an empty appId with -99, creates the API
     * once, rejects a missing app with -10, then sends the auth request. On each error the
     * listener is told and dropped, so a later flow does not reach it.
     */
    private fun loginWithAppId(appId: String) {
        if (appId.isEmpty()) {
            Logger.d("微信appId不能为空")
            loginListener?.onError(-99, "", PaySdk.context.getString(R.string.pay_sdk_wechat_param_fail))
            loginListener = null
            return
        }
        if (wxApi == null) {
            // 第二个参数代表是否对微信API签名的检查
            wxApi = WXAPIFactory.createWXAPI(PaySdk.context, appId, false).apply {
                registerApp(appId)
            }
        }
        // The != true test also covers a null wxApi.
        if (wxApi?.isWXAppInstalled != true) {
            loginListener?.onError(
                -10, "",
                PaySdk.context.getString(R.string.pay_sdk_failed_not_install, PaySdk.getPayChannelAppName(0))
            )
            loginListener = null
            return
        }
        loginListener?.onStart()
        val request = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "pay_auth"
        }
        wxApi?.sendReq(request)
    }

    /**
     * At most one is registered; unregisterLifecycle runs before each new registration and on the
     * first matching resume.
     */
    private var lifecycleCallbacks: ActivityLifecycleLogger? = null

    fun unregisterLifecycle() {
        lifecycleCallbacks?.let {
            (PaySdk.context as Application).unregisterActivityLifecycleCallbacks(it)
        }
        lifecycleCallbacks = null
    }

    /**
     * With a null activity, the earlier caller name and activityRef are left unchanged.
     */
    private fun registerLifecycle(activity: Activity?) {
        if (activity != null) {
            callerActivityName = activity.javaClass.name
            activityRef = WeakReference(activity)
        }

        unregisterLifecycle()
        lifecycleCallbacks = ActivityLifecycleLogger { resumeActivity ->
            // 先处理WXEntryActivity
            val isWXEntryActivity = resumeActivity.javaClass.name == RealWXEntryActivity::class.java.name
            if (isWXEntryActivity) {
                Logger.d("WXEntryActivity resumed, finish WXEntryActivity. start loopForSignResult")
                resumeActivity.finish()
            }
            val isCallerActivity = resumeActivity.javaClass.name == callerActivityName
            if (isCallerActivity) {
                Logger.d("callerActivity resumed, start loopForSignResult")
            }
            // Either resume ends the wait. The callback unregisters itself, so polling starts
            // once. It polls if an order id is set; otherwise it fails with -1.
            if (isWXEntryActivity || isCallerActivity) {
                unregisterLifecycle()
                if (payOrderId != null) {
                    PayService.scope.launch {
                        checkSignResult(payOrderId!!)
                    }
                } else {
                    payCallback?.onFail(-1)
                    payCallback = null
                }
            }
        }
        (PaySdk.context as Application).registerActivityLifecycleCallbacks(lifecycleCallbacks)
    }

    /**
     * 轮询查询签约结果，直到成功，或者超过最大轮询次数
     * 每1秒查一次支付结果，轮询 4 次
     */
    suspend fun checkSignResult(payOrderId: String) {
        // Loading is shown only if the referenced activity still exists and is alive.
        val activity = activityRef?.get()
        if (activity != null && activity.isActivityAlive()) {
            PaySdk.showLoading(activity)
        }
        val maxCount = 4
        var signResult = false
        Logger.d("start check sign result")
        // Up to 4 checks, each after a 1 s delay, so about 4 s plus request time; a null status
        // counts as not signed yet.
        for (i in 0 until maxCount) {
            delay(1000)
            Logger.d("loop check sign result, retry count $i")
            val result = Request.getPayOrderStatus(payOrderId)
            if (result !== null && result.isSignSuccess()) {
                signResult = true
                break
            }
        }
        Logger.d("loop finish, signResult = $signResult")
        PaySdk.hideLoading(activity)
        if (signResult) {
            Reporter.onEvent("pay_wx_sign_suc")
            payCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_wx_sign_fail")
            payCallback?.onFail(-4)
        }
        // Reset after reporting, so the callback is notified once and the next flow starts from
        // empty state.
        payCallback = null
        this.payOrderId = null
        activityRef = null
    }

    /**
     * 只取微信授权码，不登录
     */
    fun requestAuthCode(appId: String, listener: AuthCodeListener?) {
        loginListener = listener
        loginWithAppId(appId)
    }

    override val payChannel: Int
        get() = 0

    override fun login(request: LoginRequest, listener: LoginListener?) {
        // A non-String request.data becomes an empty appId, which loginWithAppId rejects with -99.
        val appId = request.data as? String ?: ""
        loginListener = listener
        loginWithAppId(appId)
    }

    override fun pay(request: PayRequest, callback: PayCallback) {
        PayService.scopeOf(request.activity).launch {
            val skuId = request.sku.id
            val extra = request.customData
            // Falls back from request.userName to the current user's nickname, then bizId; it may
            // still be null.
            val userId = request.userName ?: PayService.userState.value?.nickName ?: PayService.userState.value?.bizId
            val orderInfo = Request.createSkuPayOrder(skuId, extra, userId)
            val appId = orderInfo?.appId
            // A missing order or empty appId fails with -3 before any SDK call.
            if (orderInfo === null || appId.isNullOrEmpty()) {
                callback.onFail(-3)
                return@launch
            }

            // Built with the server's appId only if no earlier call created the API.
            if (wxApi == null) {
                // 第二个参数代表是否对微信API签名的检查
                wxApi = WXAPIFactory.createWXAPI(PaySdk.context, orderInfo.appId, false).apply {
                    registerApp(orderInfo.appId)
                }
            }
            if (wxApi?.isWXAppInstalled != true) {
                callback.onFail(-10)
                return@launch
            }

            // Stored only after the -3 and -10 checks, which report straight to callback.
            payCallback = callback
            // In signing, the mini program wins when both username and path are present. Otherwise
            // a non-empty sign opens the business webview with businessType 12, and anything else
            // fails with -99. Both launch paths register the lifecycle wait before sendReq.
            if (orderInfo.isOnlySign()) {
                val activity = request.activity
                this@WxPlatform.payOrderId = orderInfo.payOrderId
                if (!orderInfo.miniprogramUsername.isNullOrEmpty() && !orderInfo.miniprogramPath.isNullOrEmpty()) {
                    Logger.d("start sign by WXLaunchMiniProgram")
                    registerLifecycle(activity)
                    val req = WXLaunchMiniProgram.Req()
                    req.userName = orderInfo.miniprogramUsername
                    req.path = orderInfo.miniprogramPath
                    req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE
                    wxApi?.sendReq(req)
                    return@launch
                }
                val signParam = orderInfo.sign
                if (signParam.isNullOrEmpty()) {
                    Logger.d("sign param error, not WXLaunchMiniProgram or WXOpenBusinessWebview")
                    payCallback?.onFail(-99)
                    payCallback = null
                } else {
                    Logger.d("start sign by WXOpenBusinessWebview")
                    registerLifecycle(activity)
                    val req = WXOpenBusinessWebview.Req()
                    req.businessType = 12
                    // The order's sign value is sent as the pre_entrustweb_id query entry.
                    req.queryInfo = hashMapOf("pre_entrustweb_id" to orderInfo.sign)
                    wxApi?.sendReq(req)
                }
            } else {
                // For a plain payment, every field comes from the server order, and this branch
                // registers no lifecycle wait.
                val req = PayReq()
                req.appId = orderInfo.appId
                req.partnerId = orderInfo.partnerId
                req.prepayId = orderInfo.prepayId
                req.packageValue = orderInfo.packageValue
                req.nonceStr = orderInfo.nonceStr
                req.timeStamp = orderInfo.timeStamp
                req.sign = orderInfo.sign

                wxApi?.sendReq(req)
            }
        }
    }
}

/*
 * Connects the SDK to Alipay for payment, login, auth-code retrieval and recurring-payment
 * signing. Login and auth-code requests first fetch an auth string from the server. That string
 * decides between the OpenAuthTask flow and the blocking AuthTask flow, and both flows end in the
 * same success or error handling. openSignPage sends the user to Alipay, waits for the app to come
 * back to the foreground, then polls the server through pollSignResult. The singleton shares
 * payCallback and lifecycleCallback across these calls, and payCallback is cleared after each
 * reported sign result.
 */
package com.tools.pay

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.alipay.sdk.app.AuthTask
import com.alipay.sdk.app.OpenAuthTask
import com.tools.pay.entity.AliAuthResult
import com.tools.pay.net.Request
import com.tools.pay.platform.IPlatform
import com.tools.pay.platform.LoginRequest
import com.tools.pay.platform.PayCallback
import com.tools.pay.platform.PayRequest
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume

internal object AlipayPlatform : IPlatform {
    /**
     * Read by openSignPage and pollSignResult, and set to null after every onSuccess or onFail so
     * one sign attempt reports only once.
     */
    var payCallback: PayCallback? = null

    /**
     * Holds the application-level callback used for hosts that are not a ComponentActivity, so it
     * can be unregistered before a new one is added or through removeSignPageCallback.
     */
    private var lifecycleCallback: ActivityLifecycleLogger? = null

    /**
     * The same channel value 1 is passed to PayAuth.login and Request.getSubscribeInfo below.
     */
    override val payChannel: Int
        get() = 1

    /**
     * Returns at once; the work runs in the scope PayService.scopeOf gives for this activity.
     */
    override fun pay(request: PayRequest, callback: PayCallback) {
        val activity = request.activity
        val scope = PayService.scopeOf(activity)
        scope.launch {
            skuPayOrder(
                request = request,
                callback = callback,
            )
        }
    }

    override fun login(
        request: LoginRequest,
        listener: LoginListener?,
    ) {
        val activity = request.activity
        // A null, finishing or destroyed activity fails with -99 and an empty message before
        // onStart, so the listener never sees onStart in that case.
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            listener?.onError(
                -99, "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail),
            )
            return
        }
        listener?.onStart()
        val scope = PayService.scopeOf(activity)
        scope.launch {
            // A null response and a null or empty authInfo all end in the same -99 failure.
            val authInfo = Request.getAlipayAuthInfo()?.authInfo ?: ""
            if (authInfo.isEmpty()) {
                listener?.onError(
                    -99, "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail),
                )
                return@launch
            }
            // Only a literal Boolean true in request.data turns this on; null or any other value
            // leaves it off.
            val halfScreenAuth = request.data == true
            var orderInfo = authInfo
            if (halfScreenAuth) {
                orderInfo += "&halfScreenAuth=true"
            }
            // The server string picks the flow: "app_id=x&auth_type=PURE_OAUTH_SDK" goes to
            // OpenAuthTask, and any string without that marker goes to AuthTask.
            if (orderInfo.contains("auth_type=PURE_OAUTH_SDK")) {
                startOpenAuth(activity, orderInfo, listener)
            } else {
                // authV2 blocks until Alipay returns, so it runs off the main thread.
                withContext(Dispatchers.Default) {
                    runHalfScreenAuth(
                        activity = activity,
                        orderInfo = orderInfo,
                        listener = listener,
                    )
                }
            }
        }
    }

    /**
     * Same steps as login, but here the listener is an AuthCodeListener, so success hands back the
     * raw auth code instead of exchanging it through PayAuth.login.
     */
    internal fun requestAuthCode(
        request: LoginRequest,
        listener: AuthCodeListener?
    ) {
        val activity = request.activity
        if (activity == null || activity.isFinishing || activity.isDestroyed) {
            listener?.onError(
                -99, "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail),
            )
            return
        }
        listener?.onStart()
        val scope = PayService.scopeOf(activity)
        scope.launch {
            val authInfo = Request.getAlipayAuthInfo()?.authInfo ?: ""
            if (authInfo.isEmpty()) {
                listener?.onError(
                    -99, "",
                    PaySdk.context.getString(R.string.pay_sdk_alipay_param_fail),
                )
                return@launch
            }
            val halfScreenAuth = request.data == true
            var orderInfo = authInfo
            if (halfScreenAuth) {
                orderInfo += "&halfScreenAuth=true"
            }
            if (orderInfo.contains("auth_type=PURE_OAUTH_SDK")) {
                startOpenAuth(activity, orderInfo, listener)
            } else {
                withContext(Dispatchers.Default) {
                    runHalfScreenAuth(
                        activity = activity,
                        orderInfo = orderInfo,
                        listener = listener,
                    )
                }
            }
        }
    }

    internal fun startOpenAuth(
        activity: Activity,
        orderInfo: String,
        listener: AuthListener?,
    ) {
        val openAuthTask = OpenAuthTask(activity)
        // The scheme is the app package name plus "_pay_auth", and the server auth string is
        // appended as the query of the authorization URL; the result comes back through
        // onOpenAuthResult.
        openAuthTask.execute(
            activity.packageName + "_pay_auth",
            OpenAuthTask.BizType.AccountAuth,
            mapOf("url" to "https://authweb.alipay.com/auth?" + orderInfo),
            { code, msg, bundle -> onOpenAuthResult(listener, activity, code, msg, bundle) },
            true,
        )
    }

    private fun onOpenAuthResult(
        listener: AuthListener?,
        activity: Activity,
        code: Int,
        msg: String?,
        bundle: Bundle?,
    ) {
        Logger.d("alipay OpenAuthTask result code=$code msg=$msg bundle=$bundle")
        // Success needs both code 9000 and a bundle; a missing auth_code is still passed on as an
        // empty string. Any other code is passed to onError unchanged.
        if (code == 9000 && bundle != null) {
            val authCode = bundle.getString("auth_code") ?: ""
            // A LoginListener gets the code exchanged through PayAuth.login, and an
            // AuthCodeListener gets the code itself. Any other AuthListener gets no success call.
            if (listener is LoginListener) {
                // Launched on Dispatchers.Main so PayAuth.login and the listener run on the main
                // thread.
                PayService.scopeOf(activity).launch(
                    context = Dispatchers.Main,
                ) {
                    PayAuth.login(1, authCode, null, listener)
                }
            } else if (listener is AuthCodeListener) {
                listener.onSuccess(authCode)
            }
        } else {
            listener?.onError(
                code, "",
                PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail),
            )
        }
    }

    private suspend fun runHalfScreenAuth(
        activity: Activity,
        orderInfo: String,
        listener: AuthListener?,
    ) {
        val authTask = AuthTask(activity)
        // Blocks the calling thread until Alipay returns a result map, which AliAuthResult then
        // parses.
        val result = authTask.authV2(
            orderInfo + "&halfScreenAuth=true",
            true,
        )
        val aliResult = AliAuthResult(result, true)
        Logger.d("alipay AuthTask authV2 result $aliResult")
        // Switches to the main thread only to deliver the listener callbacks.
        withContext(Dispatchers.Main) {
            val code = aliResult.code
            val message = aliResult.message
            if (code == 9000) {
                val authCode = aliResult.authCode.orEmpty()
                if (listener is LoginListener) {
                    PayAuth.login(1, authCode, null, listener)
                } else if (listener is AuthCodeListener) {
                    listener.onSuccess(authCode)
                }
            } else {
                // If the result has no code, the error is reported as -99.
                listener?.onError(
                    code?.toInt() ?: -99,
                    message.orEmpty(),
                    PaySdk.context.getString(R.string.pay_sdk_alipay_auth_fail),
                )
            }
        }
    }

    internal fun openSignPage(
        activity: Activity,
        payOrderId: String,
        signInfo: String,
    ) {
        // Removes any earlier application callback first, so at most one is registered.
        lifecycleCallback?.let { it1 ->
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(
                it1
            )
        }
        lifecycleCallback = null
        // For a ComponentActivity the wait lives in lifecycleScope, so it is cancelled with the
        // page, and invokeOnCancellation then removes the observer.
        if (activity is ComponentActivity) {
            activity.lifecycleScope.launch {
                // leaving for Alipay pauses the page, the next resume means the user came back
                suspendCancellableCoroutine<Unit> { continuation ->
                    val observer = object : LifecycleEventObserver {
                        private var paused = false

                        override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
                            // The paused flag is needed because an observer added to a resumed
                            // lifecycle is replayed the events up to ON_RESUME right away; without
                            // it, polling would start before the user ever left.
                            if (event == Lifecycle.Event.ON_PAUSE) {
                                paused = true
                            } else if (event == Lifecycle.Event.ON_RESUME && paused) {
                                source.lifecycle.removeObserver(this)
                                continuation.resume(Unit)
                            }
                        }
                    }
                    activity.lifecycle.addObserver(observer)
                    continuation.invokeOnCancellation { activity.lifecycle.removeObserver(observer) }
                }
                pollSignResult(payOrderId)
            }
        } else {
            // Other activities use an application-wide lifecycle callback, kept in
            // lifecycleCallback so it can be removed later.
            val listener = ResumeActivityListener(activity, payOrderId)
            val callback = ActivityLifecycleLogger(listener)
            lifecycleCallback = callback
            (activity.applicationContext as Application).registerActivityLifecycleCallbacks(
                callback
            )
        }

        // A signInfo that is already a full alipays startapp URI is used as it is; any other value
        // is URL-encoded into sign_params of a fixed startapp URI.
        val url = if (signInfo.startsWith("alipays://platformapi/startapp")) {
            signInfo
        } else {
            "alipays://platformapi/startapp?appId=60000157&appClearTop=false&startMultApp=YES&sign_params=" + Uri.encode(
                signInfo
            )
        }
        Logger.d("open alipay sign page\n$url")

        try {
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).apply {
                // NEW_TASK is required because the activity is started from the application
                // context, not from an activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            PaySdk.context.startActivity(intent)
        } catch (e: Exception) {
            payCallback?.onFail(-1)
            payCallback = null
        }
    }

    /**
     * Only undoes the application-callback path; a lifecycleScope wait started by openSignPage is
     * not affected.
     */
    internal fun removeSignPageCallback(activity: Activity) {
        lifecycleCallback?.let { it1 ->
            (activity.applicationContext as Application).unregisterActivityLifecycleCallbacks(
                it1
            )
        }
        lifecycleCallback = null
    }

    // checks the sign result up to four times, one second apart
    internal suspend fun pollSignResult(payOrderId: String?) {
        Logger.d("next resume happen, start check sign result")
        var signResult = false
        var i = 0
        // Worst case is about four seconds. The i++ inside the log string advances the counter, so
        // if the second check succeeds the loop breaks after about two seconds.
        while (i < 4) {
            delay(1000)
            Logger.d("loop check sign result, retry count ${i++}")
            // Without an order id, the subscription's renewalStatus of 1 counts as signed; with an
            // id, the order's isSignSuccess decides. A null response leaves the result false and
            // the loop goes on.
            if (payOrderId.isNullOrEmpty()) {
                val subscribeInfo = Request.getSubscribeInfo(1)
                if (subscribeInfo != null && subscribeInfo.renewalStatus == 1) {
                    signResult = true
                }
            } else {
                val orderStatus = Request.getPayOrderStatus(payOrderId)
                if (orderStatus?.isSignSuccess() == true) {
                    signResult = true
                }
            }
            if (signResult) {
                break
            }
        }
        Logger.d("loop finish, signResult = $signResult")
        // Reports an analytics event, then success or fail code -4 to the caller, and clears the
        // callback either way.
        if (signResult) {
            Reporter.onEvent("pay_ali_sign_suc")
            payCallback?.onSuccess()
        } else {
            Reporter.onEvent("pay_ali_sign_fail")
            payCallback?.onFail(-4)
        }
        payCallback = null
    }
}

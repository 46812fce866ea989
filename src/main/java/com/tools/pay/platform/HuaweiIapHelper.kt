/*
 * Wraps the Huawei HMS in-app purchase and account sign-in APIs behind one singleton used by the
 * pay SDK. A purchase starts with createPurchaseIntent, launches the returned resolution under
 * request code 61001 and finishes in onActivityResult, which reads the result code and hands off
 * to coroutine blocks for verification or owned-purchase checks. Sign-in tries a silent sign-in
 * first and falls back to the authorization page under request code 61002. Between launching a
 * page and receiving its result, the purchase callback and the login listener are parked in
 * mutable fields, so at most one purchase and one interactive login can be pending at a time.
 */
package com.tools.pay.platform

import android.app.Activity
import android.content.Intent
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.huawei.hmf.tasks.Task
import com.huawei.hms.common.ApiException
import com.huawei.hms.iap.Iap
import com.huawei.hms.iap.IapApiException
import com.huawei.hms.iap.entity.InAppPurchaseData
import com.huawei.hms.iap.entity.IsEnvReadyResult
import com.huawei.hms.iap.entity.OwnedPurchasesReq
import com.huawei.hms.iap.entity.ProductInfo
import com.huawei.hms.iap.entity.ProductInfoReq
import com.huawei.hms.iap.entity.PurchaseIntentReq
import com.huawei.hms.iap.entity.PurchaseIntentResult
import com.huawei.hms.iap.entity.StartIapActivityReq
import com.huawei.hms.iap.entity.StartIapActivityResult
import com.huawei.hms.support.account.AccountAuthManager
import com.huawei.hms.support.account.request.AccountAuthParams
import com.huawei.hms.support.account.request.AccountAuthParamsHelper
import com.huawei.hms.support.account.result.AuthAccount
import com.huawei.hms.support.account.service.AccountAuthService
import com.huawei.hms.support.api.client.Status
import com.tools.pay.LoginListener
import com.tools.pay.PayAuth
import com.tools.pay.PaySdk
import com.tools.pay.Reporter
import com.tools.pay.common.ResultLauncherCreator
import com.tools.pay.huawei.R
import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

internal object HuaweiIapHelper {

    /**
     * Set when the payment page is launched and read by onActivityResult under request code 61001;
     * its priceType decides which recovery path runs. A second purchase overwrites a callback that
     * is still pending.
     */
    var pendingPurchaseCallback: PurchaseCallback? = null

    /**
     * Holds the listener only while the interactive authorization page is open; the 61002 branch
     * clears it on cancel or failure.
     */
    var pendingLoginListener: LoginListener? = null

    /**
     * Caches a successful isEnvReady check so later checkEnvReady calls answer at once;
     * handleEnvReadyFailure resets it.
     */
    private var envReady = false

    /**
     * Gate for purchase, checkEnvReady, queryProductInfos and queryOwnedPurchases, which fail or
     * return empty when it is false; startSubscription and signIn do not read it.
     */
    var iapAvailable = false

    /**
     * Carries the purchase's priceType and payload from launch to the activity result; only
     * priceType is read in this object.
     */
    abstract class PurchaseCallback(
        productId: String,
        val priceType: Int,
        val extraData: Map<String, Any?>
    ) {
        abstract fun onResult(result: Result<Boolean>)
    }

    init {
        try {
            iapAvailable = true
        } catch (t: Throwable) {
            iapAvailable = false
            Logger.d("HuaweiIap init check iap support fail, ClassNotFoundException: Didn't find class \"com.huawei.hms.iap.Iap\" ")
        }
    }

    /**
     * Non-ComponentActivity hosts fall back to MainScope(), so work started from them is not cancelled
     * when that activity is destroyed.
     */
    private fun scopeOf(activity: Activity): CoroutineScope =
        if (activity is ComponentActivity) activity.lifecycleScope else MainScope()

    /**
     * Builds the purchase request, records the payload and asks HMS for a purchase intent; the
     * callback fires later from onActivityResult, or at once on failure.
     */
    fun purchase(
        activity: Activity,
        productId: String,
        priceType: Int,
        extraData: Map<String, Any?>?,
        callback: (Result<Boolean>) -> Unit
    ) {
        if (!iapAvailable) {
            callback.invoke(Result.failure(ClassNotFoundException("ClassNotFoundException: Didn't find class \"com.huawei.hms.iap.Iap\" ")))
            return
        }
        val request = PurchaseIntentReq().apply {
            this.productId = productId
            this.priceType = priceType
        }
        // userId is put first, so an extraData entry with the key "userId" replaces it.
        val data = mutableMapOf<String, Any?>("userId" to PaySdk.paymentUserId)
        if (extraData != null) {
            data.putAll(extraData)
        }
        // The same map is serialized into developerPayload and also stored under productId, where
        // queryOwnedPurchases later looks it up with PaySdk.getCustomData.
        request.developerPayload = Request.toJson(data)
        PaySdk.setCustomData(productId, data)

        Iap.getIapClient(PaySdk.context)
            .createPurchaseIntent(request)
            .addOnSuccessListener { result ->
                onPurchaseIntentSuccess(
                    activity,
                    callback,
                    productId,
                    priceType,
                    data,
                    result
                )
            }
            .addOnFailureListener { e ->
                handlePurchaseFailure(callback, e)
            }
    }

    /**
     * Parks the caller's callback in pendingPurchaseCallback before launching, so onActivityResult
     * can still find it after the payment page returns.
     */
    private fun onPurchaseIntentSuccess(
        activity: Activity,
        callback: (Result<Boolean>) -> Unit,
        productId: String,
        priceType: Int,
        extraData: Map<String, Any?>,
        result: PurchaseIntentResult
    ) {
        pendingPurchaseCallback = object : PurchaseCallback(productId, priceType, extraData) {
            override fun onResult(result: Result<Boolean>) {
                callback.invoke(result)
            }
        }

        val intent = result.status?.resolutionIntent
        // The launcher path forwards its result straight to onActivityResult with 61001, the same
        // code the fallback uses, so both paths take one branch.
        val launched = ResultLauncherCreator.createActivityResultLauncher(
            activity,
            intent,
            result.status?.resolution
        ) { activityResult ->
            onActivityResult(
                activity,
                61001,
                activityResult.resultCode,
                activityResult.data
            )
        }
        // In the fallback, the result arrives at the activity's own onActivityResult, so it
        // reaches this helper only if the host forwards it with 61001. If that launch throws, the
        // pending callback is dropped before the failure is reported, so no later result can
        // invoke it again.
        if (!launched) {
            try {
                result.status?.startResolutionForResult(activity, 61001)
            } catch (e: Exception) {
                pendingPurchaseCallback = null
                callback.invoke(Result.failure(e))
            }
        }
    }

    private fun handlePurchaseFailure(
        callback: (Result<Boolean>) -> Unit,
        e: Exception
    ) {
        Logger.d("HuaweiIap purchase fail, $e")
        callback.invoke(Result.failure(e))
    }

    /**
     * A null or blank subProductId sends request type 2; otherwise type 3 is sent with that id.
     * Failures of startIapActivity are not observed.
     */
    fun startSubscription(activity: Activity, subProductId: String?) {
        val req = StartIapActivityReq().apply {
            type = if (subProductId.isNullOrBlank()) {
                2
            } else {
                3
            }
            subscribeProductId = subProductId
        }
        Iap.getIapClient(PaySdk.context)
            .startIapActivity(req)
            .addOnSuccessListener { result ->
                launchIapActivity(activity, result)
            }
    }

    fun launchIapActivity(activity: Activity, result: StartIapActivityResult?) {
        result?.startActivity(activity)
    }

    /**
     * onStart is called before any HMS work. The requested parameters ask for an authorization
     * code, which the success path passes to PayAuth.login.
     */
    fun signIn(activity: Activity, listener: LoginListener?) {
        listener?.onStart()
        val mHuaweiIdParam = AccountAuthParamsHelper(AccountAuthParams.DEFAULT_AUTH_REQUEST_PARAM)
            .setAuthorizationCode()
            .setMobileNumber()
            .createParams()
        val service = AccountAuthManager.getService(activity, mHuaweiIdParam)
        service.silentSignIn()
            .addOnSuccessListener { authAccount ->
                onSilentSignInSuccess(activity, listener, authAccount)
            }
            .addOnFailureListener { e ->
                onSilentSignInFailure(listener, service, activity, e)
            }
    }

    /**
     * Runs PayAuth.login in the activity's scope, since it must run in a coroutine.
     */
    fun onSilentSignInSuccess(
        activity: Activity,
        listener: LoginListener?,
        authAccount: AuthAccount
    ) {
        Logger.d("huawei silentSignIn success")
        scopeOf(activity).launch {
            val authorizationCode = authAccount.authorizationCode
            PayAuth.login(5, authorizationCode, null, listener)
        }
    }

    private fun onSilentSignInFailure(
        listener: LoginListener?,
        service: AccountAuthService,
        activity: Activity,
        e: Exception
    ) {
        Logger.d("huawei silentSignIn fail ($e)")
        // Only ApiException leads to the interactive page. Other exceptions are just logged, and
        // the listener gets no onError after its onStart.
        if (e is ApiException) {
            // 静默登录失败，拉起授权页
            Logger.d("start huawei login activity")
            // Stored before launching, because the page's result is handled in onActivityResult,
            // which has no other way to reach the listener.
            pendingLoginListener = listener
            val signInIntent = service.signInIntent
            val launched = ResultLauncherCreator.createActivityResultLauncher(activity, signInIntent, null) {
                onActivityResult(activity, 61002, it.resultCode, it.data)
            }

            // Fallback uses startActivityForResult, so the host activity must forward 61002
            // results to onActivityResult.
            if (!launched) {
                activity.startActivityForResult(signInIntent, 61002)
            }
        } else {
            Logger.d("fail exception can not login")
        }
    }

    /**
     * Resolves from the cache when an earlier check succeeded; otherwise it asks HMS each time.
     * Failures are never cached.
     */
    fun checkEnvReady(callback: (Result<Boolean>) -> Unit) {
        if (envReady) {
            callback.invoke(Result.success(true))
            return
        }
        if (!iapAvailable) {
            callback.invoke(Result.failure(ClassNotFoundException("ClassNotFoundException: Didn't find class \"com.huawei.hms.iap.Iap\" ")))
            return
        }
        Iap.getIapClient(PaySdk.context)
            .isEnvReady()
            .addOnSuccessListener { isEnvReady ->
                handleEnvReadyResult(callback, isEnvReady)
            }
            .addOnFailureListener { e ->
                handleEnvReadyFailure(callback, e)
            }
    }

    fun handleEnvReadyResult(
        callback: (Result<Boolean>) -> Unit,
        isEnvReady: IsEnvReadyResult
    ) {

        // Only return code 0 counts as ready and sets the cache. For example, a code of 60050
        // becomes an IapApiException carrying that code and errMsg, which resolveError can act on.
        val envResult = when (isEnvReady.returnCode) {
            0 -> {
                envReady = true
                Result.success(true)
            }

            else -> {
                Result.failure(
                    IapApiException(
                        Status(
                            isEnvReady.returnCode,
                            isEnvReady.errMsg
                        )
                    )
                )
            }
        }
        Logger.d("HuaweiIap isEnvReady finish, isSupport=$envReady")
        callback.invoke(envResult)
    }

    /**
     * Failure of the call itself (as opposed to a non-zero return code) clears the cache, so the
     * next checkEnvReady asks HMS again.
     */
    fun handleEnvReadyFailure(
        callback: (Result<Boolean>) -> Unit,
        e: Exception
    ) {
        Logger.d("HuaweiIap isEnvReady fail, $e")
        envReady = false
        callback.invoke(Result.failure(e))
    }

    /**
     * Parses the purchase JSON and runs ConsumePurchase on the IO dispatcher only when kind and
     * purchaseState are both 0. Parse or consume exceptions are swallowed, so callers cannot tell
     * whether consumption happened.
     */
    suspend fun verifyPurchaseData(inAppPurchaseDataStr: String?) {
        try {
            val inAppPurchaseData = InAppPurchaseData(inAppPurchaseDataStr)
            // 已购买的消耗型商品进行消耗
            if (inAppPurchaseData.kind == 0 &&
                inAppPurchaseData.purchaseState == 0
            ) {
                withContext(Dispatchers.IO, ConsumePurchase(inAppPurchaseData))
            }
        } catch (e: Exception) {
            // 票据解析失败时忽略
        }
    }

    suspend fun verifyHuaweiPurchase(
        inAppPurchaseDataStr: String,
        inAppPurchaseDataSignature: String,
        extraData: Map<String, Any?>?
    ): Boolean {
        // If either string is empty, it returns false without calling Request.verifyHuawei;
        // queryOwnedPurchases relies on this for missing signatures.
        if (inAppPurchaseDataStr.isNotEmpty() && inAppPurchaseDataSignature.isNotEmpty()) {
            return Request.verifyHuawei(inAppPurchaseDataStr, inAppPurchaseDataSignature, extraData)
        }
        return false
    }

    /**
     * A null or empty productIds list is passed through unchanged. A failed query is logged and
     * yields an empty list, as does a null productInfoList.
     */
    suspend fun queryProductInfos(priceType: Int, productIds: List<String>?): List<ProductInfo> {
        if (!iapAvailable) return emptyList()
        val req = ProductInfoReq().apply {
            this.priceType = priceType
            this.productIds = productIds
        }
        val result = Iap.getIapClient(PaySdk.context).obtainProductInfo(req).awaitTask()
        result.exceptionOrNull()?.let { e ->
            Logger.d("HuaweiIap productIds=$productIds querySubProducts fail, $e")
        }
        return result.getOrNull()?.productInfoList ?: emptyList()
    }

    /**
     * Returns the ids of owned items whose purchase data passed verification, in list order. It
     * returns an empty list when IAP is unavailable or the query fails.
     */
    suspend fun queryOwnedPurchases(priceType: Int): List<String> {
        if (!iapAvailable) return emptyList()
        val req = OwnedPurchasesReq().apply {
            this.priceType = priceType
        }
        val result = Iap.getIapClient(PaySdk.context).obtainOwnedPurchases(req).awaitTask()
        val ownedPurchase = ArrayList<String>()
        if (result.isSuccess) {
            val ownedPurchasesResult = result.getOrNull()
            val inAppPurchaseDataList = ownedPurchasesResult?.inAppPurchaseDataList ?: emptyList()
            Logger.d("HuaweiIap obtainOwnedPurchases result:\ninAppPurchaseDataList:\n${inAppPurchaseDataList}")
            val signatureList = ownedPurchasesResult?.inAppSignature ?: emptyList()
            Logger.d("signatureList:\n${signatureList}") //打印对用户拥有的商品的数字签名
            val placedPurchaseDataList = ownedPurchasesResult?.placedInappPurchaseDataList ?: emptyList()
            Logger.d("placedPurchaseDataList:\n${placedPurchaseDataList}")
            val placedSignatureList = ownedPurchasesResult?.placedInappSignatureList ?: emptyList()
            Logger.d("placedSignatureList:\n${placedSignatureList}")
            val productIds = ownedPurchasesResult?.itemList ?: emptyList()

            // 有占位订单时改用占位订单的票据和签名
            val purchaseDataToSaveList = if (placedPurchaseDataList.size > 0) placedPurchaseDataList else inAppPurchaseDataList
            val signatureDataToSaveList = if (placedPurchaseDataList.size > 0) placedSignatureList else signatureList
            try {
                // The lists are matched by index: entry i pairs with signature i and with
                // itemList[i] for its product id and stored custom data. When a signature is
                // missing, the empty string makes verification return false and the entry is
                // reported.
                purchaseDataToSaveList.forEachIndexed { index, it ->
                    val signature = signatureDataToSaveList.getOrNull(index) ?: ""
                    Logger.d("HuaweiIap obtainOwnedPurchases start verify, purchaseData=$it, signature=${signature}")
                    val productId = productIds.getOrNull(index)
                    val customData = if (productId != null) PaySdk.getCustomData(productId) else null
                    Logger.d("HuaweiIap obtainOwnedPurchases customData=${customData}")
                    // Verification is sequential and suspends per item. An exception from any item
                    // is caught outside the loop and stops the remaining items, but ids already
                    // added are still returned.
                    val result = verifyHuaweiPurchase(it, signature, customData)
                    Logger.d("HuaweiIap obtainOwnedPurchases verify result=$result")
                    if (result) {
                        if (productId != null) {
                            ownedPurchase.add(productId)
                        }
                        // Consumption runs only for priceType 0 and only after verification
                        // succeeded, so an entry that fails verification is never consumed here.
                        if (priceType == 0) {
                            verifyPurchaseData(it)
                        }
                    } else {
                        Reporter.onEvent(
                            "pay_hw_owned_not_verify",
                            mapOf(
                                "purchaseToken" to it,
                                "signature" to signature
                            )
                        )
                    }
                }
            } catch (t: Throwable) {
                Logger.d("HuaweiIap queryOwnedSubscriptions verify fail, $t")
            }
        }
        result.exceptionOrNull()?.let { e ->
            Logger.d("HuaweiIap queryOwnedSubscriptions fail, $e")
        }
        return ownedPurchase
    }

    /**
     * Single entry point for both request codes, called by the result launchers and by any host
     * that forwards activity results.
     */
    fun onActivityResult(activity: Activity, requestCode: Int, resultCode: Int, data: Intent?) {
        // A null intent returns before any branch, leaving the pending callback and login listener
        // untouched.
        if (data == null) return
        when (requestCode) {
            61001 -> {
                val purchaseResultInfo = Iap.getIapClient(PaySdk.context).parsePurchaseResultInfoFromIntent(data)
                Logger.d("HuaweiIap purchaseResult returnCode=${purchaseResultInfo.returnCode}")
                when (purchaseResultInfo.returnCode) {
                    -1 -> {
                        // 支付失败，若为消耗型商品则查询是否需要补发货
                        Logger.d("支付失败，查询消耗型商品是否需要补发货")
                        // With priceType 0, the early return skips both the callback and the reset
                        // at the end, so pendingPurchaseCallback stays set while CheckOwnedProduct
                        // runs. Other price types get the failure at once.
                        if (pendingPurchaseCallback?.priceType == 0) {
                            scopeOf(activity).launch(block = CheckOwnedProduct())
                            return
                        }
                        pendingPurchaseCallback?.onResult(Result.failure(IapApiException(Status(purchaseResultInfo.returnCode, purchaseResultInfo.errMsg))))
                    }

                    1 -> {
                        // 支付失败，若为消耗型商品则查询是否需要补发货
                        Logger.d("支付失败，查询消耗型商品是否需要补发货")
                        if (pendingPurchaseCallback?.priceType == 0) {
                            scopeOf(activity).launch(block = CheckOwnedProduct())
                            return
                        }
                        pendingPurchaseCallback?.onResult(Result.failure(IapApiException(Status(purchaseResultInfo.returnCode, purchaseResultInfo.errMsg))))
                    }

                    60051 -> {
                        // 已经购买了该商品，消耗型或订阅商品查询已拥有的商品
                        Logger.d("已经购买了该商品，不能再次购买")
                        // CheckOwnedProduct is launched only for priceTypes 2 and 0, but the
                        // callback receives the 60051 failure for every type, and the pending
                        // callback is then cleared.
                        if (pendingPurchaseCallback?.priceType == 2 || pendingPurchaseCallback?.priceType == 0) {
                            scopeOf(activity).launch(block = QueryOwnedProducts())
                        }
                        pendingPurchaseCallback?.onResult(Result.failure(IapApiException(Status(60051, purchaseResultInfo.errMsg))))
                    }

                    0 -> {
                        Logger.d("returnCode=0，支付成功")
                        // 1. 校验签名
                        val purchaseData = purchaseResultInfo.inAppPurchaseData
                        Logger.d("HuaweiIap purchaseResult inAppPurchaseData:\n${purchaseData}")//打印完整支付数据
                        val signature = purchaseResultInfo.inAppDataSignature
                        Logger.d("HuaweiIap purchaseResult inAppPurchaseDataSignature:\n${signature}")//打印完整支付数据对应的签名
                        // The early return keeps pendingPurchaseCallback set; the success or
                        // failure result is not delivered in this branch.
                        scopeOf(activity).launch(block = VerifyPurchase(purchaseData, signature))
                        return
                    }

                    else -> {
                        pendingPurchaseCallback?.onResult(Result.failure(IapApiException(Status(purchaseResultInfo.returnCode, purchaseResultInfo.errMsg))))
                    }
                }
                // Reached by the branches that have already delivered a result; the branches above
                // that returned early keep the callback.
                pendingPurchaseCallback = null
            }

            61002 -> {
                // Cancellation is reported as code -2 with a localized message, without parsing
                // the intent.
                if (resultCode == Activity.RESULT_CANCELED) {
                    Logger.d("huawei onActivityResult resultCode = Activity.RESULT_CANCELED")
                    pendingLoginListener?.onError(
                        -2,
                        "",
                        PaySdk.context.getString(R.string.pay_sdk_login_cancel)
                    )
                    pendingLoginListener = null
                    return
                }
                // 登录授权页返回的intent
                val parseAuthResultFromIntent =
                    AccountAuthManager.parseAuthResultFromIntent(data)
                if (parseAuthResultFromIntent.isSuccessful) {
                    val authAccount = parseAuthResultFromIntent.result
                    Logger.d("huawei onActivityResult authAccount=$authAccount")
                    // The listener is not cleared on this path; it stays in pendingLoginListener
                    // while LoginWithAuthAccount runs.
                    scopeOf(activity).launch(block = LoginWithAuthAccount(authAccount))
                } else {
                    val e: Exception? = parseAuthResultFromIntent.exception
                    // 回调失败
                    Logger.d("huawei onActivityResult parseAuthResult fail ($e)")
                    // An ApiException contributes its status code. Any other or null exception
                    // becomes -1 with its message, or an empty string when there is none.
                    val code =
                        if (e is ApiException) e.statusCode else -1
                    pendingLoginListener?.onError(
                        code,
                        "",
                        e?.message ?: ""
                    )
                    pendingLoginListener = null
                }
            }
        }
    }

    /**
     * Acts only on IapApiException with status 60050; other errors and codes are ignored.
     */
    fun resolveError(e: Throwable?) {
        if (e !is IapApiException) return
        val status = e.status
        // 状态码60050时拉起Status携带的处理页面
        if (status.statusCode == 60050) {
            try {
                // Prefers the PendingIntent's IntentSender. Only without it is resolutionIntent
                // started, with FLAG_ACTIVITY_NEW_TASK, which Android requires when an activity is
                // started from a non-Activity context.
                if (status.resolution == null) {
                    if (status.resolutionIntent != null) {
                        status.resolutionIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        PaySdk.context.startActivity(status.resolutionIntent)
                    }
                } else {
                    PaySdk.context.startIntentSender(
                        status.resolution.intentSender,
                        null,
                        0,
                        0,
                        0
                    )
                }
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
        }

    }
    /**
     * Bridges an HMS Task into a suspend call by registering success and failure listeners that
     * resume the continuation. Callers get a Result, so they branch on isSuccess or
     * exceptionOrNull instead of catching.
     */
    suspend fun <TResult> Task<TResult>.awaitTask(): Result<TResult> =
        suspendCancellableCoroutine { continuation ->
            this.addOnSuccessListener(ContinuationSuccessListener(continuation))
                .addOnFailureListener(ContinuationFailureListener(continuation))
        }
}

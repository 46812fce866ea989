/*
 * Central singleton for user and payment calls: it resolves the app version and device id through
 * fallbacks, and wraps OkHttp enqueue calls in suspendCancellableCoroutine for account
 * cancellation, SKU listing and user info. User results from fetchUserInfo are pushed both into
 * the userState flow and into PreferenceStore, so observers and stored flags follow the same user.
 * init records the OAID from the config, reports when it is missing, and launches InitFlow on this
 * object's scope.
 */
package com.tools.pay

import android.app.Activity
import androidx.activity.ComponentActivity
import androidx.lifecycle.lifecycleScope
import com.tools.pay.entity.Sku
import com.tools.pay.entity.User
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import com.raltevo.simple.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import com.raltevo.simple.DeviceIdProvider
import com.raltevo.simple.DeviceUtils
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.OaidMessages
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * 用户相关接口与各支付平台的统一入口服务
 */
object PayService {

    /**
     * Copied from the config in init; null until init runs.
     */
    @JvmStatic
    var oaid: String? = null

    /**
     * Scope used by init to launch InitFlow; nothing in this object cancels it.
     */
    val scope = MainScope()

    /**
     * Holds the latest user; reset to null when fetchUserInfo gets no user.
     */
    val userState: MutableStateFlow<User?> = MutableStateFlow(null)

    /**
     * A non-blank config version name wins; otherwise the package manager value is read once and
     * cached in AppInfo.versionName, with an empty string cached if the lookup throws.
     */
    fun getAppVersion(): String {
        val versionName = PaySdk.payConfig.appVersionName
        if (!versionName.isNullOrBlank()) {
            return versionName
        }

        val context = PaySdk.context
        if (AppInfo.versionName == null && context != null) {
            try {
                AppInfo.versionName = context.packageManager.getPackageInfo(context.packageName, 0).versionName
            } catch (e: Throwable) {
                e.printStackTrace()
                AppInfo.versionName = ""
            }
        }
        return AppInfo.versionName!!
    }

    /**
     * Precedence is the config deviceToken, then the token cached in PreferenceStore, then a
     * freshly loaded id, which is then cached for later calls.
     */
    fun getDeviceId(): String {
        val config = PaySdk.payConfig
        if (!config.deviceToken.isNullOrBlank()) {
            return config.deviceToken!!
        }
        val cached = PreferenceStore.deviceToken
        if (!cached.isNullOrBlank()) {
            return cached
        }
        // 取不到设备 ID 时，退回到设备序列号 + 包名的摘要
        val deviceId = try {
            val context = PaySdk.context
            // Loading is serialized on the provider's class lock so concurrent callers never load
            // at the same time.
            synchronized(DeviceIdProvider::class.java) {
                DeviceIdProvider.loadDeviceId(context, false)
            }
        } catch (e: Throwable) {
            e.toString()
            AppInfo.digest(DeviceUtils.getDeviceSerial(PaySdk.context) + PaySdk.context.packageName)
        }
        PreferenceStore.deviceToken = deviceId
        // A null id is stored as is but returned as an empty string.
        return deviceId ?: ""
    }

    /**
     * 注销：向 /user/cancel 接口发请求，用 suspendCancellableCoroutine 桥接 OkHttp 的 enqueue 回调。
     */
    suspend fun cancelAccount(): Boolean {
        val url = Request.getBaseUrl2() + "/api/v1/user/cancel"
        val resp = suspendCancellableCoroutine<BaseResponse<Any>?> { cont ->
            Request.getClient().newCall(
                okhttp3.Request.Builder().url(url).get().build()
            ).enqueue(BaseResponseCallback(cont))
        }
        // Only a non-null response marked successful clears the registration flag; anything else
        // returns false.
        if (resp != null && resp.isSuccess) {
            PreferenceStore.hasRegister = false
            return true
        }
        return false
    }

    suspend fun fetchSkus(countryCode: String?, vipUgc: Boolean): List<Sku>? {
        // Example: countryCode "US" gives .../api/v1/sku/skuAll?page=US, while null omits the
        // query.
        val pageParam = if (countryCode != null) "?page=$countryCode" else ""
        val url = Request.getBaseUrl2() + "/api/v1/sku/skuAll" + pageParam
        val skus = suspendCancellableCoroutine<List<Sku>?> { cont ->
            Request.getClient().newCall(
                okhttp3.Request.Builder().url(url).get().build()
            ).enqueue(SkuListCallback(cont))
        }
        // Each non-null registered platform gets the full list; a null or empty result configures
        // nothing but is still returned.
        if (!skus.isNullOrEmpty()) {
            PlatformRegistry.platforms.values.filterNotNull().forEach { platform ->
                platform.configureSkus(vipUgc, skus)
            }
        }
        return skus
    }

    suspend fun checkLoginState(): Boolean {
        // Starts false and is read only after FetchFlagLambda has run on the background
        // dispatcher.
        val isNewUser = AtomicReference<Boolean?>(false)
        CoroutineLauncher.withContext(DispatcherHolder.background, FetchFlagLambda(isNewUser))
        // The user is re-queried through PaySdk only when the flag came back true.
        if (isNewUser.get() == true) {
            PaySdk.queryUser()
        }
        return isNewUser.get() == true
    }

    suspend fun fetchUserInfo(): User? {
        val url = UrlBuilder.build(Request, StringBuilder(), "/api/v1/user/info")
        val user = suspendCancellableCoroutine<User?> { cont ->
            Request.getClient().newCall(
                okhttp3.Request.Builder().url(url).get().build()
            ).enqueue(UserResponseCallback(cont))
        }
        if (user != null) {
            // The new-user flag is not taken from the info response but restored from the value
            // saved at login.
            user.isNewUser = PreferenceStore.isNewUser
            userState.emit(user)
            PreferenceStore.userId = user.id
            PreferenceStore.isVip = user.isVip
            PreferenceStore.isLogin = !user.paymentThirdPlatformUserId.isNullOrBlank()
        } else {
            // On failure observers see null and VIP status is cleared, while userId and isLogin
            // keep their stored values.
            userState.emit(null)
            PreferenceStore.isVip = false
        }
        return user
    }

    /** ComponentActivity 用其 lifecycleScope，否则新建一个协程作用域 */
    fun scopeOf(activity: Activity?): CoroutineScope {
        // A lifecycleScope is cancelled with the activity; the MainScope fallback is new on each
        // call and tied to no lifecycle.
        return if (activity is ComponentActivity) activity.lifecycleScope else MainScope()
    }

    fun init(listener: InitListener?) {
        val config = PaySdk.payConfig
        oaid = config.oaid
        // A missing OAID is reported, but init still goes on to launch InitFlow.
        if (oaid.isNullOrEmpty()) {
            DeviceUtils.reportMissingOaid(PaySdk.context, OaidMessages.callback)
        }
        CoroutineLauncher.launch(scope, block = InitFlow(listener))
    }

}

package com.tools.pay.net

import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.tools.pay.GsonHolder
import com.tools.pay.PayUtils2
import com.tools.pay.PaySdk
import com.tools.pay.PreferenceStore
import com.tools.pay.SandBox
import com.tools.pay.UrlBuilder
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.CommonPayReq
import com.tools.pay.entity.PayOrderStatus
import com.tools.pay.entity.SubscribeInfo
import com.tools.pay.entity.User
import java.io.IOException
import java.lang.reflect.Type
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Response
import okhttp3.internal.EMPTY_REQUEST
import org.json.JSONObject

/**
 * Every network call here reports failure as null or false instead of throwing, so callers never
 * need to catch network or parse errors.
 */
object Request {

    suspend fun audit(name:String,pwd:String) :Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/vip/audit")
        val data = mapOf(
            "name" to name,
            "pwd" to pwd
        )
        val result: BaseResponse<Any>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(PayUtils2.toJsonBody(data))
                .build()
            getClient().newCall(request).enqueue(BaseResponseCallback(it))
        }
        // False covers a network failure, a non-2xx status, an unparseable body or a server
        // message that is not a success.
        return result?.message?.isSuccess() == true
    }

    /**
     * Uses a blocking execute(), so it must not run on the main thread.
     */
    @WorkerThread
    fun login():Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v2/user/login")
        val request = okhttp3.Request.Builder()
            .url(url)
            .header(HEAD_REGISTER, "true")
            .post(EMPTY_REQUEST)
            .build()
        return try {
            val call = getClient().newCall(request)
            val response = call.execute()
            // A non-2xx status becomes an empty body, which then parses to a null result and a
            // false return.
            val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
            val result: BaseResponse<User>? = fromJson(body, UserResponseType().type)
            val isSuccess = result?.isSuccess() == true
            if (isSuccess) {
                // The new-user flag is written only on success, so a failed login keeps the stored
                // value.
                PreferenceStore.isNewUser = result?.result?.isNewUser() == true
            }
            isSuccess
        } catch (e:Exception) {
            false
        }
    }

    /**
     * The suspension resumes only from CommonPayCallback, which yields null on any network or
     * parse failure.
     */
    suspend fun createSkuPayOrder(skuId: String,customData:Map<String,Any>?,userName:String?) :CommonPayReq? = suspendCancellableCoroutine {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/sku/payment/pay")
        val data = mutableMapOf<String,Any>(
            "skuId" to skuId,
            "payType" to 1
        )
        // customData is sent as a JSON string nested in the body, not as a JSON object.
        customData?.let { data["customData"] = toJson(customData)}
        userName?.let { data["userName"] = userName}
        val request = okhttp3.Request.Builder()
            .url(url)
            .post(PayUtils2.toJsonBody(data))
            .build()
        getClient().newCall(request).enqueue(CommonPayCallback(it))
    }

    suspend fun verifyHonor(purchaseToken:String,customData:Map<String,Any>?):Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/payment/honor/verify")
        val data = mutableMapOf<String,Any>(
            "purchaseToken" to purchaseToken,
        )
        customData?.let { data["customData"] = toJson(customData)}
        val result: BaseResponse<*>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(PayUtils2.toJsonBody(data))
                .build()
            // BaseResponseCallback2 handles this response, not BaseResponseCallback as audit uses.
            getClient().newCall(request).enqueue(BaseResponseCallback2(it))
        }
        return result?.message?.isSuccess() == true
    }

    suspend fun verifyHuawei(originalJson:String,dataSignature:String,customData:Map<String,Any>?):Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/payment/huawei/verify")
        val data = mutableMapOf<String,Any>(
            "originalJson" to originalJson,
            "dataSignature" to dataSignature,
        )
        customData?.let { data["customData"] = toJson(customData)}
        val result: BaseResponse<*>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(PayUtils2.toJsonBody(data))
                .build()
            // Uses RawResponseCallback, unlike the Honor verify call.
            getClient().newCall(request).enqueue(RawResponseCallback(it))
        }
        return result?.message?.isSuccess() == true
    }

    suspend fun getAlipayAuthInfo(): AlipayAuthInfo? = suspendCancellableCoroutine {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/user/ali/auth/param")
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        getClient().newCall(request).enqueue(AlipayAuthCallback(it))
    }

    @WorkerThread
    fun logout(): Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/user/logout")
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        return try {
            // Logout is the only call here that uses legacyTlsClient, which also allows cleartext
            // connections.
            val call = legacyTlsClient.newCall(request)
            val response = call.execute()
            val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
            // Success means message.code equals 200 in the raw JSON; an empty body makes
            // JSONObject throw, and that gives false.
            JSONObject(body).optJSONObject("message")?.optInt("code") == 200
        } catch (e:Exception) { false }
    }

    /**
     * Both clients are built on first use; defaultClient is the one returned by getClient().
     */
    private val defaultClient by lazy(HttpClientFactory)

    private val legacyTlsClient by lazy(OkHttpClientFactory)

    // 订阅状态
    suspend fun getSubscribeInfo(payChannel:Int?) : SubscribeInfo? = suspendCancellableCoroutine {
        var url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/user/subscribe/info")
        if (payChannel != null) {
            // The query string is added by hand, so this assumes the built URL has no query yet.
            url += "?payChannel=$payChannel"
        }
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                it.resumeWith(kotlin.Result.success(null))
            }
            override fun onResponse(call: Call, response: Response) {
                var userInfo: SubscribeInfo? = null
                try {
                    val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    val result: BaseResponse<SubscribeInfo>? = fromJson(body,object : TypeToken<BaseResponse<SubscribeInfo>>() {}.type)
                    userInfo = result?.result
                } catch (_:Exception) {}
                // If the coroutine was cancelled meanwhile, the result is dropped.
                if (it.isActive) {
                    it.resumeWith(kotlin.Result.success(userInfo))
                }
            }
        })
    }

    // 查询订单状态
    suspend fun getPayOrderStatus(orderId: String): PayOrderStatus? = suspendCancellableCoroutine {
        // The URL is built from getBaseUrl2() and does not go through UrlBuilder; orderId is put
        // into the path without encoding.
        val url = getBaseUrl2() + "/api/v1/sku/payment/$orderId"
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        getClient().newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                e.printStackTrace()
                it.resumeWith(kotlin.Result.success(null))
            }
            override fun onResponse(call: Call, response: Response) {
                val payReq = try {
                    val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    val result: BaseResponse<PayOrderStatus>? = fromJson(body,object : TypeToken<BaseResponse<PayOrderStatus>>() {}.type)
                    result?.result
                } catch (e:Exception) {
                    e.printStackTrace()
                    null
                }
                // This resumes without an isActive check, unlike the other callbacks.
                it.resumeWith(kotlin.Result.success(payReq))
            }
        })
    }

    fun getBaseUrl2(): String {
        val config = PaySdk.payConfig
        // The sandbox environment ignores any configured baseUrl.
        if (config.environment == SandBox) {
            return "https://sandbox-pay.example"
        }
        // A trailing slash is removed so that "/api/..." paths join without a double slash; a null
        // or empty baseUrl falls back to the default host.
        return config.baseUrl?.takeIf { it.isNotEmpty() }?.removeSuffix("/")
            ?: "https://pay-api.example"
    }

    fun getClient():OkHttpClient = defaultClient

    /**
     * T is not bound to type; the caller must pass a Type that matches T.
     */
    private inline fun <reified T> fromJson(json: String, type: Type): T? {
        return GsonHolder.gson.fromJson<T>(json, type)
    }

    fun toJson(data:Any):String {
        return GsonHolder.gson.toJson(data)
    }
    
    const val HEAD_REGISTER = "Register"

}

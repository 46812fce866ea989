/*
 * Wraps the pay server's HTTP endpoints in one shared object. Most suspending methods build a URL
 * through UrlBuilder, post a JSON map or send a GET, and enqueue the request on the lazily built
 * default client. They then hand the continuation to a callback class that parses the body and
 * resumes with a value or null. login and logout are blocking instead: they run with execute() on
 * a worker thread, and only logout uses the client from OkHttpClientFactory. Network and parse
 * failures mostly come back as null or false rather than as exceptions.
 */
package com.tools.pay.net

import androidx.annotation.WorkerThread
import com.google.gson.reflect.TypeToken
import com.tools.pay.GsonHolder
import com.tools.pay.PaySdk
import com.tools.pay.PreferenceStore
import com.tools.pay.SandBox
import com.raltevo.simple.ServerAddress
import com.tools.pay.UrlBuilder
import com.tools.pay.BaseResponseObjectCallback
import com.tools.pay.BooleanResponseCallback
import com.tools.pay.BooleanResponseCallbackAlt
import com.tools.pay.DouGongPayCallback
import com.tools.pay.FunctionalPlanCallback
import com.tools.pay.GenericResponseCallback
import com.tools.pay.OrderCallback
import com.tools.pay.PkgConfigCallback
import com.tools.pay.SubscribeRecordCallback
import com.tools.pay.SubscribeStatusCallback
import com.tools.pay.entity.AlipayAuthInfo
import com.tools.pay.entity.DouGongPayData
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.entity.PkgConfig
import com.tools.pay.entity.SubscribeRecord
import com.tools.pay.entity.SubscribeStatus
import com.tools.pay.toJsonBody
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

object Request {

    /**
     * name and pwd may be null and go into the map as they are. The result is true only when the
     * body parsed and its message reports success, so a network error, a non-2xx status or an
     * unparsable body all give false.
     */
    suspend fun audit(name:String?,pwd:String?) :Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/vip/audit")
        val data = mapOf(
            "name" to name,
            "pwd" to pwd
        )
        val result: BaseResponse<Any>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(data.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(BaseResponseCallback(it))
        }
        return result?.message?.isSuccess() == true
    }

    /**
     * Blocking, so it must not run on the main thread. It sends an empty POST with the Register
     * header set to "true". Only a parsed success stores the server's isNewUser flag in
     * PreferenceStore; a failure leaves the stored flag untouched. Any exception, including a
     * failed connection, returns false.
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
            val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
            val result: BaseResponse<User>? = fromJson(body, UserResponseType().type)
            val isSuccess = result?.isSuccess() == true
            if (isSuccess) {
                PreferenceStore.isNewUser = result?.result?.isNewUser == true
            }
            isSuccess
        } catch (e:Exception) {
            false
        }
    }

    /**
     * payType is always 1. customData is first turned into a JSON string by toJson, and that
     * string becomes the map value. userName is added only when it is non-null. The caller gets
     * the parsed CommonPayReq, or null from CommonPayCallback.
     */
    suspend fun createSkuPayOrder(skuId: String,customData:Map<String,Any>?,userName:String?) :CommonPayReq? = suspendCancellableCoroutine {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/sku/payment/pay")
        val data = mutableMapOf<String,Any>(
            "skuId" to skuId,
            "payType" to 1
        )
        customData?.let { data["customData"] = toJson(customData)}
        userName?.let { data["userName"] = userName}
        val request = okhttp3.Request.Builder()
            .url(url)
            .post(data.toJsonBody())
            .build()
        getClient().newCall(request).enqueue(CommonPayCallback(it))
    }

    /**
     * Sends purchaseToken, plus customData as a JSON string when one is given. Returns true only
     * when the parsed response's message reports success.
     */
    suspend fun verifyHonor(purchaseToken:String,customData:Map<String,Any>?):Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/payment/honor/verify")
        val data = mutableMapOf<String,Any>(
            "purchaseToken" to purchaseToken,
        )
        customData?.let { data["customData"] = toJson(customData)}
        val result: BaseResponse<*>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(data.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(BaseResponseCallback2(it))
        }
        return result?.message?.isSuccess() == true
    }

    /**
     * Same shape as verifyHonor, but it sends originalJson and dataSignature. customData may hold
     * null values here, and how toJson writes them depends on the settings of GsonHolder.gson.
     */
    suspend fun verifyHuawei(originalJson:String,dataSignature:String,customData:Map<String,Any?>?):Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/payment/huawei/verify")
        val data = mutableMapOf<String,Any>(
            "originalJson" to originalJson,
            "dataSignature" to dataSignature,
        )
        customData?.let { data["customData"] = toJson(customData)}
        val result: BaseResponse<*>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(data.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(RawResponseCallback(it))
        }
        return result?.message?.isSuccess() == true
    }

    /**
     * A GET with no parameters. AlipayAuthCallback resumes with the parsed auth info, or with null
     * on any failure.
     */
    suspend fun getAlipayAuthInfo(): AlipayAuthInfo? = suspendCancellableCoroutine {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/user/ali/auth/param")
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        getClient().newCall(request).enqueue(AlipayAuthCallback(it))
    }

    /**
     * Blocking, so it must run off the main thread. It goes through legacyTlsClient, not
     * getClient(). Success is read straight from the JSON: message.code must be 200, and a missing
     * code reads as 0, which gives false. A non-2xx status leaves an empty body, which JSONObject
     * rejects with an exception that is caught as false.
     */
    @WorkerThread
    fun logout(): Boolean {
        val url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/user/logout")
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        return try {
            val call = legacyTlsClient.newCall(request)
            val response = call.execute()
            val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
            JSONObject(body).optJSONObject("message")?.optInt("code") == 200
        } catch (e:Exception) { false }
    }

    /**
     * Built by HttpClientFactory the first time getClient() is called, then reused.
     */
    private val defaultClient by lazy(HttpClientFactory)

    /**
     * Built on first use by OkHttpClientFactory; logout is the only method that uses it.
     */
    private val legacyTlsClient by lazy(OkHttpClientFactory)

    // 订阅状态
    suspend fun getSubscribeInfo(payChannel:Int?) : SubscribeInfo? = suspendCancellableCoroutine {
        // A null payChannel adds no query string; for example, payChannel 2 appends
        // "?payChannel=2".
        var url = UrlBuilder.buildUrl(this, StringBuilder(),"/api/v1/user/subscribe/info")
        if (payChannel != null) {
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
                // Read and parse errors are swallowed and leave userInfo null, so the caller sees
                // a failure the same way as a missing result.
                try {
                    val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    val result: BaseResponse<SubscribeInfo>? = fromJson(body,object : TypeToken<BaseResponse<SubscribeInfo>>() {}.type)
                    userInfo = result?.result
                } catch (_:Exception) {}
                if (it.isActive) {
                    it.resumeWith(kotlin.Result.success(userInfo))
                }
            }
        })
    }

    // 查询订单状态
    suspend fun getPayOrderStatus(orderId: String?): PayOrderStatus? = suspendCancellableCoroutine {
        // The URL is built from getBaseUrl2 directly instead of through UrlBuilder. orderId goes
        // into the path as it is, so a null id produces the literal segment "null".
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
                // Read and parse errors are printed and become null.
                val payReq = try {
                    val body = if (response.isSuccessful) response.body?.string() ?: "" else ""
                    val result: BaseResponse<PayOrderStatus>? = fromJson(body,object : TypeToken<BaseResponse<PayOrderStatus>>() {}.type)
                    result?.result
                } catch (e:Exception) {
                    e.printStackTrace()
                    null
                }
                it.resumeWith(kotlin.Result.success(payReq))
            }
        })
    }

    /**
     * The sandbox environment always uses the fixed sandbox host. Otherwise the configured baseUrl
     * is used with one trailing "/" removed, and the default host is used when baseUrl is null or
     * empty. Either way the value passes through ServerAddress.of. For example, a baseUrl ending
     * in "/" loses that slash, so the "/api/..." paths join with a single slash; a baseUrl ending
     * in "//" keeps one.
     */
    fun getBaseUrl2(): String {
        val config = PaySdk.payConfig
        if (config.environment == SandBox) {
            return ServerAddress.of("https://sandbox-pay.example")
        }
        return ServerAddress.of(config.baseUrl?.takeIf { it.isNotEmpty() }?.removeSuffix("/")
            ?: "https://pay-api.example")
    }

    /**
     * Every endpoint except logout sends its request through this client.
     */
    fun getClient():OkHttpClient = defaultClient

    /**
     * T is not checked against type, because Gson's result is returned through an unchecked cast,
     * so the caller's declared T must match the TypeToken. Malformed JSON throws, and both callers
     * catch that.
     */
    private inline fun <reified T> fromJson(json: String, type: Type): T? {
        return GsonHolder.gson.fromJson<T>(json, type)
    }

    fun toJson(data:Any):String {
        return GsonHolder.gson.toJson(data)
    }
    
    /**
     * login sends this header with the value "true".
     */
    const val HEAD_REGISTER = "Register"

    /**
     * Appends the base URL and then path to sb with no separator between them, so path should
     * start with "/".
     */
    fun buildApiUrl(sb: StringBuilder, path: String) {
        sb.append(getBaseUrl2()).append(path)
    }

    /**
     * Checks only the HTTP status (2xx), not the message code inside the body.
     */
    fun isSuccess(response: Response): Boolean = response.isSuccessful

    /**
     * The response body as text; a missing body, or a read that fails midway (the connection
     * dropped), gives an empty string, so the callback still resumes its caller.
     */
    fun readBody(response: Response): String = try {
        response.body?.string().orEmpty()
    } catch (e: IOException) {
        e.printStackTrace()
        ""
    }

    /**
     * POSTs jsonParams as a JSON body to url; null on any network or parse failure.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun <T> call(url: String, jsonParams: Map<String, Any>): BaseResponse<T>? {
        val result: BaseResponse<Any>? = suspendCancellableCoroutine {
            val request = okhttp3.Request.Builder()
                .url(url)
                .post(jsonParams.toJsonBody())
                .build()
            getClient().newCall(request).enqueue(GenericResponseCallback(it))
        }
        // The cast is unchecked. The value inside result has whatever runtime type the callback
        // produced, so a mismatched T fails only later, when the caller reads it.
        return result as BaseResponse<T>?
    }

    /**
     * get and post both resolve path through UrlBuilder, the same way the public methods build
     * their URLs.
     */
    private fun get(path: String) = okhttp3.Request.Builder()
        .url(UrlBuilder.buildUrl(this, StringBuilder(), path))
        .get()
        .build()

    private fun post(path: String, data: Map<String, Any>) = okhttp3.Request.Builder()
        .url(UrlBuilder.buildUrl(this, StringBuilder(), path))
        .post(data.toJsonBody())
        .build()

    // 退款
    suspend fun refund(payOrderId: String?, payChannel: Int, refundOptions: Int): BaseResponse<Any>? =
        suspendCancellableCoroutine {
            // A null payOrderId is sent as an empty string instead of being left out.
            val data = mapOf<String, Any>(
                "payOrderId" to (payOrderId ?: ""),
                "payChannel" to payChannel,
                "refundOptions" to refundOptions,
            )
            getClient().newCall(post("/api/v1/sku/payment/refund", data)).enqueue(GenericResponseCallback(it))
        }

    // 各渠道的签约状态
    suspend fun getSubscribeStatus(): List<SubscribeStatus>? = suspendCancellableCoroutine {
        getClient().newCall(get("/api/v1/user/subscribe/status")).enqueue(SubscribeStatusCallback(it))
    }

    // 订阅记录
    suspend fun getSubscribeRecord(): List<SubscribeRecord>? = suspendCancellableCoroutine {
        getClient().newCall(get("/api/v1/user/subscribe/record")).enqueue(SubscribeRecordCallback(it))
    }

    // 当前包的接口配置
    suspend fun getSdkConfig(): PkgConfig? = suspendCancellableCoroutine {
        getClient().newCall(get("/api/v1/pkg/config")).enqueue(PkgConfigCallback(it))
    }

    /**
     * The callback resumes with Any?; any value that is not a FunctionalPlanGroup becomes null
     * through the safe cast.
     */
    suspend fun getFunctionalPlan(): FunctionalPlanGroup? {
        val result: Any? = suspendCancellableCoroutine {
            getClient().newCall(get("/api/v1/functional/plan")).enqueue(FunctionalPlanCallback(it))
        }
        return result as? FunctionalPlanGroup
    }

    suspend fun getFunctionalPlanGroup(): FunctionalPlanGroup? {
        val result: Any? = suspendCancellableCoroutine {
            // Same safe-cast pattern as getFunctionalPlan, but for the group path and through
            // OrderCallback.
            getClient().newCall(get("/api/v1/functional/plan/group")).enqueue(OrderCallback(it))
        }
        return result as? FunctionalPlanGroup
    }

    // 抖音小程序支付下单
    suspend fun douGongPay(skuId: String, channel: Int, customData: Map<String, Any>?): DouGongPayData? {
        // customData is sent as a JSON string again. A result that is not a DouGongPayData becomes
        // null.
        val data = mutableMapOf<String, Any>(
            "skuId" to skuId,
            "channel" to channel,
        )
        customData?.let { data["customData"] = toJson(customData) }
        val result: Any? = suspendCancellableCoroutine {
            getClient().newCall(post("/api/v1/payment/dougong/pay", data)).enqueue(DouGongPayCallback(it))
        }
        return result as? DouGongPayData
    }

    // 清除会员（测试用）
    suspend fun clearVip(): BaseResponse<Any>? = suspendCancellableCoroutine {
        // Posts an empty map as the JSON body.
        getClient().newCall(post("/api/v1/vip/clear", emptyMap())).enqueue(BaseResponseObjectCallback(it))
    }

    // 取消自动续费
    suspend fun cancelSubscribe(payChannel: Int): BaseResponse<Boolean>? = suspendCancellableCoroutine {
        // Both cancel methods post to the same path. This one names the subscription by
        // payChannel; cancelSubscribeBySubId names it by subId.
        val data = mapOf<String, Any>("payChannel" to payChannel)
        getClient().newCall(post("/api/v1/user/subscribe/cancel", data)).enqueue(BooleanResponseCallback(it))
    }

    suspend fun cancelSubscribeBySubId(subId: Long): BaseResponse<Boolean>? = suspendCancellableCoroutine {
        val data = mapOf<String, Any>("subId" to subId)
        getClient().newCall(post("/api/v1/user/subscribe/cancel", data)).enqueue(BooleanResponseCallbackAlt(it))
    }

}

/*
 * Connects the app to a push SDK and to a notice HTTP service. The code expects init to run first:
 * it builds the shared query string, sets up the SDK on an IO coroutine, installs the message and
 * click handlers, and registers the device. When registration succeeds, the device token is posted
 * to the bind endpoint. Each suspend API enqueues an OkHttp call, and a callback class resumes the
 * continuation. On a network or parse failure the callback resumes with a default value (0, null
 * or an empty list) instead of throwing. getMessageList and MessageListCallback share
 * lastTimestamp.
 */
package com.tools.pay

import android.content.Context
import android.net.Uri
import com.tools.pay.entity.PushMessage
import com.tools.pay.entity.PushPage
import com.tools.pay.entity.PushResponse
import com.tools.pay.utils.Logger
import com.raltevo.simple.ServerAddress
import com.google.gson.JsonObject
import com.google.gson.reflect.TypeToken
import com.umeng.commonsdk.UMConfigure
import com.umeng.message.PushAgent
import com.umeng.message.UmengMessageHandler
import com.umeng.message.UmengNotificationClickHandler
import com.umeng.message.api.UPushRegisterCallback
import com.umeng.message.api.UPushSettingCallback
import com.umeng.message.entity.UMessage
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import java.io.IOException
import java.util.Locale
import kotlin.coroutines.resume

object PayPush {

    /**
     * Created on the first request and then reused by every call in this object.
     */
    private val okHttpClient by lazy { OkHttpClient() }
    /**
     * Stays empty until init runs, and every URL appends it directly after "?". A call made before
     * init therefore sends only its own parameters, for example "?&noticeId=5".
     */
    private var commonQuery = ""

    // 上次列表响应的服务器时间，请求首页时重置
    private var lastTimestamp = 0L

    /**
     * The getter reads the environment again on every access, so each request picks the sandbox or
     * production address at that moment.
     */
    private val host: String
        get() = ServerAddress.of(if (PaySdk.payConfig.environment == SandBox) {
            "http://203.0.113.16:8080"
        } else {
            "https://notice.example"
        })

    // ==================== 公开 API ====================

    fun enablePush(enable: Boolean, callback: ((Boolean) -> Unit)? = null) {
        // The callback may be null, in which case the SDK result is dropped.
        if (enable) {
            PushAgent.getInstance(PaySdk.context).enable(EnablePushCallback(callback))
        } else {
            PushAgent.getInstance(PaySdk.context).disable(DisablePushCallback(callback))
        }
    }

    /**
     * This resolves to 0 both for zero unread notices and for any failure. The isActive checks in
     * the callback stop a resume from happening after the coroutine has been cancelled.
     */
    suspend fun getUnReadCount(): Int = suspendCancellableCoroutine { cont ->
        val url = "$host/api/notice/count?$commonQuery"
        okHttpClient.newCall(Request.Builder().url(url).get().build())
            .enqueue(UnReadCountCallback(cont))
    }

    /**
     * Resolves to null on failure or when the response has no result field.
     */
    suspend fun getMessageById(id: String): PushMessage? = suspendCancellableCoroutine { cont ->
        val url = "$host/api/notice/get?$commonQuery&noticeId=$id"
        okHttpClient.newCall(Request.Builder().url(url).get().build())
            .enqueue(MessageByIdCallback(cont))
    }

    suspend fun getMessageList(page: Int, pageSize: Int): List<PushMessage> =
        suspendCancellableCoroutine { cont ->
            if (page == 1) lastTimestamp = 0
            // Page 1 cleared the timestamp above, so only the later pages send ts. For example, if
            // page 1 returned serverTime 500, the page 2 URL ends with "&ts=500".
            var url = "$host/api/notice/list?$commonQuery&curPage=$page&pageSize=$pageSize"
            if (lastTimestamp > 0) url += "&ts=$lastTimestamp"
            okHttpClient.newCall(Request.Builder().url(url).get().build())
                .enqueue(MessageListCallback(cont))
        }

    /**
     * Sends the JSON body with a single noticeId field, and PushStatusCallback decides the Boolean
     * result.
     */
    suspend fun markRead(id: String): Boolean = suspendCancellableCoroutine { cont ->
        val url = "$host/api/notice/read?$commonQuery"
        val body = mapOf("noticeId" to id).toJsonBody()
        okHttpClient.newCall(Request.Builder().url(url).post(body).build())
            .enqueue(PushStatusCallback(cont))
    }

    fun openNotificationSettings() {
        PushAgent.getInstance(PaySdk.context).openNotificationSettings()
    }

    /**
     * NotificationMessageHandler reads this for every incoming notification to decide whether to
     * pass it on to the SDK's display path.
     */
    var notificationSwitch: Boolean
        get() = PreferenceStore.notificationSwitch
        set(value) { PreferenceStore.notificationSwitch = value }

    // ==================== 内部方法 ====================

    private fun bindDevice(deviceToken: String) {
        // Reports the registered token to the server, and the debug field is "1" only in the
        // sandbox environment.
        val url = "$host/api/notice/umeng/bind?$commonQuery"
        okHttpClient.newCall(
            Request.Builder()
                .url(url)
                .post(
                    mapOf(
                        "deviceToken" to deviceToken,
                        "os" to "android",
                        "debug" to if (PaySdk.payConfig.environment == SandBox) "1" else "0",
                        "openId" to ""
                    ).toJsonBody()
                )
                .build()
        ).enqueue(BindDeviceCallback())
    }

    /**
     * The id becomes "" when the message has no extras or no noticeId. Messages built here are
     * always marked unread.
     */
    private fun toPushMessage(msg: UMessage) = PushMessage().apply {
        id = msg.extra?.get("noticeId") ?: ""
        title = msg.title
        this.msg = msg.content
        read = 0
    }

    // ==================== 初始化 ====================

    internal fun init(
        context: Context,
        appKey: String,
        messageSecret: String,
        handler: PushMessageHandler? = null
    ) {
        // The query is built once per init, and each value is URL-encoded so that spaces or
        // symbols in the version or package name stay valid.
        val deviceId = DeviceInfo.token()
        val version = DeviceInfo.versionName()
        val locale = Locale.getDefault().language
        commonQuery = "tk=${Uri.encode(deviceId)}&appvn=${Uri.encode(version)}" +
                "&pkg=${Uri.encode(context.packageName)}&lang=${Uri.encode(locale)}"

        // Exceptions from preInit or the channel lookup are swallowed here. Exceptions inside the
        // launched coroutine go to the empty handler, so setup failures are silent.
        runCatching {
            val channel = AppInfo.getChannel(context)
            UMConfigure.preInit(context, appKey, channel)
            UMConfigure.setLogEnabled(Logger.enable)

            // The IO dispatcher overrides MainScope's main dispatcher, so the SDK init and
            // registration run off the UI thread.
            MainScope().launch(Dispatchers.IO + CoroutineExceptionHandler { _, _ -> }) {
                UMConfigure.init(context, appKey, channel, UMConfigure.DEVICE_TYPE_PHONE, messageSecret)
                PushAgent.getInstance(context).apply {
                    messageHandler = NotificationMessageHandler(handler)
                    notificationClickHandler = NotificationClickHandler(handler)
                    // The handlers are assigned before register is called.
                    register(RegisterCallback())
                }
            }
        }
    }

    // ==================== 回调类 ====================

    internal class RegisterCallback : UPushRegisterCallback {
        override fun onSuccess(p0: String?) {
            Logger.d("Push register onSuccess, deviceToken=$p0")
            // A null token is saved as "", but only a non-null token is bound.
            PreferenceStore.pushDeviceToken = p0 ?: ""
            p0?.let { bindDevice(it) }
        }

        override fun onFailure(p0: String?, p1: String?) {
            Logger.d("Push register fail, errCode=$p0 errDesc=$p1")
        }
    }

    internal class NotificationMessageHandler(
        private val handler: PushMessageHandler?
    ) : UmengMessageHandler() {
        override fun dealWithNotificationMessage(context: Context?, msg: UMessage?) {
            // The switch gates only this display step; handleMessage below forwards to the handler
            // without checking it.
            if (notificationSwitch) super.dealWithNotificationMessage(context, msg)
        }
        override fun handleMessage(context: Context?, msg: UMessage?) {
            // The app handler is called before the SDK's default handling.
            msg?.let { handler?.onNewMessage(toPushMessage(it)) }
            super.handleMessage(context, msg)
        }
    }

    internal class NotificationClickHandler(
        private val handler: PushMessageHandler?
    ) : UmengNotificationClickHandler() {
        override fun dealWithCustomAction(p0: Context?, msg: UMessage?) {
            // For custom actions the SDK default runs first, and then the handler is notified.
            super.dealWithCustomAction(p0, msg)
            Logger.d("Push dealWithCustomAction $msg")
            msg?.let { handler?.onNotificationClick(toPushMessage(it)) }
        }

        /**
         * super is not called here, so the SDK's own activity launch is skipped and the handler
         * gets the click instead.
         */
        override fun openActivity(p0: Context?, msg: UMessage?) {
            Logger.d("Push openActivity $msg")
            msg?.let { handler?.onNotificationClick(toPushMessage(it)) }
        }
    }

    /**
     * Maps the SDK outcome to a Boolean, and the error code and description are discarded.
     */
    private class EnablePushCallback(private val callback: ((Boolean) -> Unit)?) : UPushSettingCallback {
        override fun onSuccess() { callback?.invoke(true) }
        override fun onFailure(p0: String?, p1: String?) { callback?.invoke(false) }
    }

    /**
     * Reports results the same way as EnablePushCallback.
     */
    private class DisablePushCallback(private val callback: ((Boolean) -> Unit)?) : UPushSettingCallback {
        override fun onSuccess() { callback?.invoke(true) }
        override fun onFailure(p0: String?, p1: String?) { callback?.invoke(false) }
    }

    // ==================== 网络回调 ====================

    private class BindDeviceCallback : Callback {
        override fun onFailure(call: Call, e: IOException) {
            Logger.d("Push bind device fail, $e")
        }
        override fun onResponse(call: Call, response: Response) {
            // Only the status code is logged; the body is never read.
            Logger.d("Push bind device finish, code=${response.code}")
            // Closing releases the response body and its connection.
            response.close()
        }
    }

    /**
     * A subclass of TypeToken keeps the target type available to Gson at runtime.
     */
    private class UnReadCountResponseType : TypeToken<JsonObject>()

    /**
     * Every path resumes at most once, and the isActive check skips a cancelled coroutine.
     */
    private class UnReadCountCallback(private val cont: CancellableContinuation<Int>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resume(0)
        }
        override fun onResponse(call: Call, response: Response) {
            runCatching {
                // A non-2xx status or an empty body becomes a "no data" exception, which the
                // onFailure below turns into 0.
                val json = if (response.isSuccessful) response.body?.string().orEmpty() else ""
                if (json.isEmpty()) throw IOException("no data")
                val parsed = GsonHolder.gson.fromJson<JsonObject>(json, UnReadCountResponseType().type)
                // Expects a result.unread field. {"result":{"unread":3}} gives 3, a missing field
                // gives 0, and a non-numeric value throws and also ends as 0.
                val count = parsed?.getAsJsonObject("result")?.get("unread")?.asInt ?: 0
                if (cont.isActive) cont.resume(count)
            }.onFailure {
                if (cont.isActive) cont.resume(0)
            }
        }
    }

    private class MessageByIdCallback(private val cont: CancellableContinuation<PushMessage?>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resume(null)
        }
        override fun onResponse(call: Call, response: Response) {
            runCatching {
                // The same empty-body rule as the count call applies, but here it ends in null.
                val json = if (response.isSuccessful) response.body?.string().orEmpty() else ""
                if (json.isEmpty()) throw IOException("no data")
                val result = GsonHolder.gson.fromJson<PushResponse<PushMessage>>(json, MessageResponseType().type)
                // Resumes with null if the response parsed but lacks a result.
                if (cont.isActive) cont.resume(result?.result)
            }.onFailure {
                if (cont.isActive) cont.resume(null)
            }
        }
    }

    private class MessageListCallback(private val cont: CancellableContinuation<List<PushMessage>>) : Callback {
        override fun onFailure(call: Call, e: IOException) {
            if (cont.isActive) cont.resume(emptyList())
        }
        override fun onResponse(call: Call, response: Response) {
            runCatching {
                // A failed status or an empty body resumes with an empty list and leaves
                // lastTimestamp unchanged.
                val json = if (response.isSuccessful) response.body?.string().orEmpty() else ""
                if (json.isEmpty()) throw IOException("no data")
                val result = GsonHolder.gson.fromJson<PushResponse<PushPage<List<PushMessage>>>>(json, MessageListResponseType().type)
                // Stores serverTime for the next page request. If serverTime is absent it stores
                // 0, so the next request omits ts.
                lastTimestamp = result?.serverTime ?: 0
                // A missing page or data field yields an empty list.
                val list = result?.result?.data ?: emptyList()
                if (cont.isActive) cont.resume(list)
            }.onFailure {
                if (cont.isActive) cont.resume(emptyList())
            }
        }
    }

    /**
     * Holds the generic type PushResponse<PushMessage> so Gson can fill the nested message.
     */
    private class MessageResponseType : TypeToken<PushResponse<PushMessage>>()

    /**
     * Gives Gson the full nested page type, so that data is parsed as a list of PushMessage.
     */
    private class MessageListResponseType : TypeToken<PushResponse<PushPage<List<PushMessage>>>>()
}

/*
 * Streams audio to a speech service over a WebSocket and turns its JSON replies into callbacks.
 * connect() first builds a signed, encrypted query string into url, then creates or reuses an
 * AsrWebSocketClient and registers responseListener on it. sendAudio forwards bytes only while the
 * session state is 1. Replies pass through responseListener.onMessage, which parses an AsrResult.
 * It then either restarts the manager's silence and sentence timers and forwards the text, or
 * detaches the listener and reports a stop or an error. stop() detaches, closes and drops the
 * session, so the next connect() creates a new one.
 */
package com.raltevo.simple

import android.content.Context
import android.text.TextUtils
import android.util.Base64

import com.google.gson.Gson
import okio.ByteString
import com.youdao.ydasr.AsrManager
import com.youdao.ydasr.AsrParams
import com.youdao.ydasr.asrengine.model.AsrResult
import com.youdao.ydasr.asrengine.model.AsrResultCode

import java.net.URLEncoder
import java.security.MessageDigest
import java.util.UUID

import javax.crypto.Cipher
import javax.crypto.SecretKeyFactory
import javax.crypto.spec.DESKeySpec
import javax.crypto.spec.IvParameterSpec

/**
 * WebSocket ASR 客户端
 *
 * 通过 WebSocket 协议进行实时语音识别请求。
 * 包含签名 URL 构建和加密逻辑。
 */
class WebSocketAsrClient(
    val context: Context,
    asrManager: AsrEngineCallback,
    val params: AsrParams
) : BaseAsrClient(asrManager, params) {

    /**
     * Assigned only by buildSignedUrl. Because it is lateinit, reading it before the first
     * successful signing throws.
     */
    lateinit var url: String
    /**
     * Kept across connect() calls and reused; only stop() clears it.
     */
    var socketSession: AsrWebSocketClient? = null

    override fun sendAudio(bs: ByteArray) {
        // Audio is silently dropped while the session is absent or in any state other than 1.
        // ByteString.of copies the array, so the caller may reuse it.
        socketSession?.takeIf { it.state == 1 }?.send(ByteString.of(*bs))
    }

    /**
     * Signs the url, opens (or reuses) the socket session and registers with it. A url that cannot
     * be signed is reported as a connect failure.
     */
    override fun connect() {
        try {
            buildSignedUrl()
        } catch (e: Exception) {
            e.printStackTrace()
            callback.onError(AsrResultCode.INTERNAL_CONNECT_FAILED)
            return
        }
        // A reused session has its url reassigned below, so a reconnect carries the new salt and
        // timestamp.
        val session = socketSession ?: AsrWebSocketClient(context, url, false, params).also { socketSession = it }
        session.url = url
        // The contains check stops repeated connect() calls from registering the listener twice,
        // which would deliver each message twice.
        val listeners = session.listeners ?: ArrayList<AsrResponseListener>().also { session.listeners = it }
        if (!listeners.contains(responseListener)) {
            listeners.add(responseListener)
        }
        session.connect()
    }

    /**
     * Closes the socket at once and reports the stop.
     */
    override fun stop(waitServer: Boolean) {
        // waitServer is not consulted. onStop is reported even when there was no session to close.
        socketSession?.let {
            it.removeListener(responseListener)
            it.close()
        }
        socketSession = null
        callback.onStop()
    }

    /**
     * The audio comes from the app's recorder, which follows the route by itself, so the socket
     * needs no change.
     */
    override fun changeAudioModel() {
    }

    /**
     * The getters read the client's fields on every access, so the listener always sees the
     * session and url currently held after connect() or stop() replaced them.
     */
    val responseListener = object : AsrResponseListener {
        override val socketSession get() = this@WebSocketAsrClient.socketSession
        override val url get() = this@WebSocketAsrClient.url
        override val asrCallback get() = callback
        override fun buildSignedUrl() = this@WebSocketAsrClient.buildSignedUrl()

        // On each terminal event the listener first detaches itself from the current session, then
        // reports exactly one stop or error.
        override fun onClosed(code: Int, message: String) {
            socketSession?.removeListener(this)
            callback.onStop()
        }

        override fun onError(t: String) {
            socketSession?.removeListener(this)
            callback.onError(AsrResultCode.INTERNAL_CONNECT_FAILED)
        }

        override fun onMessage(msg: String?) {
            if (msg.isNullOrEmpty()) {
                return
            }

            // The reply's language is overwritten with params.from before the result is passed on.
            val asrResult = Gson().fromJson(msg, AsrResult::class.java)
            asrResult.lang = params.from

            val managerCallback = callback

            val errorCode = asrResult.errorCode
            // A success reply with empty context is ignored entirely: it resets no timers and
            // triggers no onAsrNext.
            if (errorCode == AsrResultCode.SUCCESS.code) {
                // On success, result is asserted non-null. A success frame without result throws a
                // NullPointerException out of onMessage.
                val asrResultContext = asrResult.result!!.context
                if (!TextUtils.isEmpty(asrResultContext)) {
                    val mAsrManager = managerCallback.manager
                    // 收到有效内容：重置静音与整句超时
                    MainHandler.handler.removeCallbacks(mAsrManager.silentStartRunnable)
                    MainHandler.handler.removeCallbacks(mAsrManager.silentEndRunnable)
                    MainHandler.postDelayed(
                        mAsrManager.silentEndRunnable,
                        mAsrManager.mAsrParams.timeoutEnd.toLong()
                    )
                    MainHandler.handler.removeCallbacks(mAsrManager.sentenceRunnable)
                    MainHandler.postDelayed(
                        mAsrManager.sentenceRunnable,
                        mAsrManager.mAsrParams.sentenceTimeout.toLong()
                    )
                }
                if (!TextUtils.isEmpty(asrResultContext)) {
                    // The second argument is the negated partial flag, so partial=false is
                    // delivered as true. A null partial throws.
                    managerCallback.manager.mAsrListener
                        .onAsrNext(asrResult, !asrResult.result!!.partial!!)
                }

            } else if (errorCode == AsrResultCode.END_MSG_MISSING.code) {
                // A missing end message is reported as a normal stop, not as an error.
                socketSession?.removeListener(this)
                callback.onStop()
            } else {
                socketSession?.removeListener(this)
                // Any other code is mapped to its enum through getEnumByCode and reported as an
                // error.
                val asrResultCodeEnum =
                    AsrResultCode.getEnumByCode(asrResult.errorCode)

                callback.onError(asrResultCodeEnum)
            }
        }
    }

    /**
     * Rebuilds url from scratch with a fresh UUID salt and a timestamp in seconds, so each call
     * yields a different signature. Any package-lookup or crypto exception propagates to
     * connect(), which turns it into INTERNAL_CONNECT_FAILED.
     */
    fun buildSignedUrl() {
        val version = "v1"
        val curtime = System.currentTimeMillis() / 1000
        val salt = UUID.randomUUID().toString()
        val signatures = context.packageManager
            .getPackageInfo(context.packageName, 64)
            .signatures
        // The first signing certificate, if present, is digested and hex encoded as two lowercase
        // digits per byte. Without signatures this part of the sign input is empty.
        val signatureDigest = if (signatures != null && signatures.isNotEmpty()) {
            MessageDigest.getInstance("")
                .digest(signatures[0].toByteArray())
                .joinToString("") { "%02x".format(it) }
        } else {
            ""
        }
        // The sign input concatenates appKey, salt, curtime, package name and certificate digest
        // with no separators. It is then hashed with SHA-256 into the sign parameter.
        val sign = StringBuilder().apply {
            append(params.appKey)
            append(salt)
            append(curtime)
            append(context.packageName)
            append(signatureDigest)
        }.toString()

        // Parameter values are appended raw, without URL encoding, because the whole query string
        // is encrypted below and only the ciphertext is encoded.
        val builder = StringBuilder()
            .append("rate=")
            .append(params.recordRate)
            .append("&channel=")
            .append(params.channel)
            .append("&appKey=")
            .append(params.appKey)
            .append("&from=")
            .append(params.from)
            .append("")
            .append(params.to)
            .append("&version=")
            .append(version)
            .append("&sdkVersion=")
            .append(version)
            .append("&sign=")
            .append(
                MessageDigest.getInstance("SHA-256")
                    .digest(sign.toByteArray())
                    .joinToString("") { "%02x".format(it) }
            )
            .append("&signType=")
            .append("v4")
            .append("&salt=")
            .append(salt)
            .append("&curtime=")
            .append(curtime)
            .append("&format=")
            .append(params.format)
            .append("&transPattern=")
            .append(params.transPattern)
            .append("&osType=")
            .append("Android")
            .toString()

        // This is the base address, to which the encrypted query is appended further down.
        val urlBuilder = StringBuilderUtil.concat(ServerAddress.of("wss://openapi.youdao.com/stream_speech_trans?"), "")

        // 查询串经 DES/CBC 加密后 Base64 编码
        val secretKey = SecretKeyFactory.getInstance("DES")
            .generateSecret(DESKeySpec("".toByteArray()))
        val cipher = Cipher.getInstance("DES/CBC/PKCS5Padding")
        cipher.init(Cipher.ENCRYPT_MODE, secretKey, IvParameterSpec("".toByteArray()))
        // NO_WRAP keeps the Base64 text on one line. URLEncoder then escapes its +, / and = so it
        // survives inside the URL.
        val desSign = Base64.encodeToString(cipher.doFinal(builder.toByteArray()), Base64.NO_WRAP)

        // The URL-encoded ciphertext is appended directly after the base address, with no
        // parameter name of its own.
        url = StringBuilderUtil.concat(urlBuilder.append(URLEncoder.encode(desSign, "UTF-8")).toString(), "").toString()
    }
}

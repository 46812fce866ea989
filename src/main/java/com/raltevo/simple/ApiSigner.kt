/*
 * Signs outgoing OkHttp requests and exposes cached device and app values. sign picks the data to
 * sign from the request method and body type: sorted query and form pairs, an MD5 of a JSON body,
 * or an empty string. It joins token, package name, a fresh nonce, the caller's timestamp, version
 * name, that data and a secret, hashes the result with SHA-1, and writes the nonce and hex digest
 * into the caller's map. Most device and config values are lazy, so each is read once on first use
 * and then reused.
 */
package com.raltevo.simple

import android.content.Context
import android.content.res.Resources
import android.graphics.Point
import android.os.Build
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.WindowManager
import com.jy.nethelper.utils.SecretUtils
import okhttp3.FormBody
import okhttp3.Request
import com.raltevo.simple.Buffer
import java.io.IOException
import java.nio.charset.StandardCharsets
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale
import java.util.Objects
import java.util.TreeMap
import java.util.UUID

object ApiSigner {

    // 屏幕高度
    private val screenHeight by lazy {
        // If no context is set on first read, the height is cached as 0 for the rest of the
        // process.
        AppContextHolder.context?.let { context ->
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = wm.currentWindowMetrics.bounds
                bounds.height()
            } else {
                val size = Point()
                @Suppress("DEPRECATION") wm.defaultDisplay.getRealSize(size)
                size.y
            }
        } ?: 0
    }

    // 屏幕宽度
    val screenWidth by lazy {
        AppContextHolder.context?.let { context ->
            val wm = context.getSystemService(Context.WINDOW_SERVICE) as WindowManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                val bounds = wm.currentWindowMetrics.bounds
                bounds.width()
            } else {
                val size = Point()
                @Suppress("DEPRECATION")
                wm.defaultDisplay.getRealSize(size)
                size.x
            }
        } ?: 0
    }

    // 设备相关信息
    private val deviceModel by lazy { Build.MODEL }
    private val deviceBrand by lazy { Build.BRAND }
    private val osVersion by lazy { Build.VERSION.RELEASE }
    private val densityDpi by lazy { Resources.getSystem().displayMetrics.densityDpi.toString() }
    /**
     * Read eagerly when the object is initialized, unlike its lazy neighbours.
     */
    private val sdkVersion = Build.VERSION.SDK_INT.toString()

    // 配置相关
    private val channel by lazy { AppContextHolder.appConfig.channel }
    private val cachedToken by lazy { AppContextHolder.appConfig.token }

    // SIM 卡信息
    private val simOperator by lazy {
        // If NetworkMonitor.instance is null this throws, and the lazy value is not stored, so the
        // next access runs the block again.
        Objects.requireNonNull(NetworkMonitor.instance)
        val tm = AppContextHolder.context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
        try {
            // Any failure reading the operator is turned into "0".
            tm.simOperator
        } catch (e: Exception) {
            "0"
        }
    }

    // 设备标识信息
    private val cachedImei by lazy {
        try {
            // Below API 29, getImei is called through reflection. On 29 and above, or on any
            // exception, the value is an empty string.
            if (Build.VERSION.SDK_INT < 29) {
                val context = AppContextHolder.context
                val tm = context?.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                // 动态调用 getImei 方法
                tm.javaClass.getMethod("getImei").invoke(tm) as String
            } else {
                // Android Q 及以上返回空串
                ""
            }
        } catch (e: Exception) {
            ""
        }
    }

    /**
     * Holds the IMEI's MD5 as 32 uppercase hex characters. If MD5 is unavailable, it keeps the raw
     * IMEI instead.
     */
    private val imeiMd5 by lazy {
        var result = getImei()
        try {
            val md5 = MessageDigest.getInstance("MD5")
            val digest = md5.digest(result.toByteArray(Charsets.UTF_8))
            val buf = StringBuffer()
            for (b in digest) {
                // Masking maps the signed byte into 0..255, so byte -1 becomes 255 and gives "ff".
                // A value such as 10 gives "a", which is padded to "0a" so every byte takes two
                // characters.
                val i = b.toInt() and 0xFF
                var hexStr = Integer.toHexString(i)
                if (hexStr.length < 2) hexStr = "0$hexStr"
                buf.append(hexStr)
            }
            result = buf.toString().uppercase()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
        }
        result
    }

    // 安全签名相关信息
    private val appId: String = AppContextHolder.appConfig.appId
    /**
     * Appended last to the signing string in sign.
     */
    private val secretKey by lazy { SecretUtils.getSecret() }
    private val oldS by lazy { SecretUtils.getOldS() }
    private val platform = "android"
    private val cachedPackageName by lazy { AppContextHolder.appConfig.packageName }
    private val appKey by lazy { AppContextHolder.appConfig.appKey }
    private val cachedVersionName by lazy { AppContextHolder.appConfig.versionName }

    @Throws(IOException::class)
    fun sign(
        params: MutableMap<String, String>, originRequest: Request, ts: String, logTAG: String
    ): MutableMap<String, String> {
        val query: String
        var responseAsString = ""
        var needSign = false

        // Only GET, form POST, JSON POST and multipart POST set needSign. Every other case returns
        // params unchanged.
        when {
            "GET" == originRequest.method -> {
                DebugLog.logDebug(logTAG, "GET")
                val map = TreeMap<String, String>()
                // Only non-empty values are kept. If a name repeats, the later value overwrites
                // the earlier one, and the TreeMap keeps keys sorted for buildQueryString.
                val size = originRequest.url.querySize
                for (i in 0 until size) {
                    val item = originRequest.url.queryParameterValue(i)
                    if (!item.isNullOrEmpty()) {
                        map[originRequest.url.queryParameterName(i)] = item
                    }
                }
                // 移除部分参数
                map.remove("pkg")
                map.remove("tk")
                map.remove("vn")
                query = buildQueryString(map)
                needSign = true
            }

            "POST" == originRequest.method && originRequest.body != null -> {
                val body = originRequest.body ?: return params
                if (body is FormBody) {
                    DebugLog.logDebug(logTAG, "POST formbody")
                    val map = TreeMap<String, String>()
                    val size = originRequest.url.querySize
                    for (i in 0 until size) {
                        val item = originRequest.url.queryParameterValue(i)
                        if (!item.isNullOrEmpty()) {
                            map[originRequest.url.queryParameterName(i)] = item
                        }
                    }
                    // Form fields are added after the URL query, so a form field overwrites a
                    // query parameter with the same name.
                    val formSize = body.size
                    for (i in 0 until formSize) {
                        val item = body.value(i)
                        if (!item.isNullOrEmpty()) {
                            map[body.name(i)] = item
                        }
                    }
                    // 移除部分参数
                    map.remove("pkg")
                    map.remove("tk")
                    map.remove("vn")
                    query = buildQueryString(map)
                    needSign = true
                } else if (body.contentType()?.type == "application" && body.contentType()?.subtype == "json") {
                    DebugLog.logDebug(logTAG, "POST json")
                    val buffer = Buffer()
                    body.writeTo(buffer)
                    val charset =
                        body.contentType()?.charset(StandardCharsets.UTF_8) ?: StandardCharsets.UTF_8
                    // Newlines and tabs are stripped before hashing but spaces are kept, so
                    // {"a":\n\t1} and {"a":1} give the same digest, while {"a": 1} does not.
                    responseAsString = buffer.readString(charset).replace("\n", "").replace("\t", "")
                    var result = responseAsString
                    try {
                        val md5 = MessageDigest.getInstance("MD5")
                        val digest = md5.digest(result.toByteArray(Charsets.UTF_8))
                        val buf = StringBuffer()
                        for (b in digest) {
                            val i = b.toInt() and 0xFF
                            var hexStr = Integer.toHexString(i)
                            if (hexStr.length < 2) hexStr = "0$hexStr"
                            buf.append(hexStr)
                        }
                        result = buf.toString().uppercase()
                    } catch (e: NoSuchAlgorithmException) {
                        e.printStackTrace()
                    }
                    // The data becomes lowercase hex. If MD5 is missing, the stripped JSON text
                    // itself is lowercased and used.
                    query = result.lowercase(Locale.ROOT)
                    needSign = true
                } else if (body.contentType()?.type == "multipart" && body.contentType()?.subtype == "form-data") {
                    DebugLog.logDebug(logTAG, "POST formbody multipart/form-data")
                    // Multipart bodies are signed with empty data, so their content is not covered
                    // by the signature.
                    query = ""
                    needSign = true
                } else {
                    query = ""
                }
            }

            else -> {
                query = ""
            }
        }

        var signature = ""
        var n = ""

        if (needSign) {
            // A new 32-character hex nonce is made on each signed call.
            n = UUID.randomUUID().toString().replace("-", "")
            val tk = getToken()
            val pkg = getPackageName()
            val vn = getVersionName()
            // The parts are joined with no separators in this fixed order, so any verifier must
            // rebuild exactly the same string. Kotlin's toByteArray encodes it as UTF-8.
            val origin = "$tk$pkg$n$ts$vn$query" + secretKey
            val sha1Bytes = MessageDigest.getInstance("SHA1").apply {
                update(origin.toByteArray())
            }.digest()
            // SHA-1 yields 20 bytes, which become 40 lowercase hex characters. The high nibble
            // comes from ushr 4 and the low nibble from and 0x0F, so byte 0xA7 becomes 'a' then
            // '7'.
            val hexChars = "0123456789abcdef".toCharArray()
            val sb = CharArray(sha1Bytes.size * 2)
            var index = 0
            sha1Bytes.forEach { byte ->
                val i = byte.toInt() and 0xFF
                sb[index++] = hexChars[i ushr 4]
                sb[index++] = hexChars[i and 0x0F]
            }
            signature = String(sb)
            // The caller's map is changed in place and then returned.
            params["n"] = n
            params["signature"] = signature
        }

        // These logs run even when nothing was signed; n and signature are then empty.
        DebugLog.logDebug(logTAG, "tk = ${getToken()}")
        DebugLog.logDebug(logTAG, "pkg = ${getPackageName()}")
        DebugLog.logDebug(logTAG, "n = $n")
        DebugLog.logDebug(logTAG, "ts = $ts")
        DebugLog.logDebug(logTAG, "vn = ${getVersionName()}")
        DebugLog.logDebug(logTAG, "data = $query")
        DebugLog.logDebug(logTAG, "secret = ***")
        DebugLog.logDebug(logTAG, "signature = $signature")

        return params
    }

    /**
     * 按 key 顺序拼接成 key=value&key=value 形式
     */
    fun buildQueryString(map: TreeMap<String, String>): String {
        // For example, {b=2, a=1} gives "a=1&b=2", and an empty map gives "". Keys and values are
        // not URL-encoded.
        val buffer = StringBuilder()
        for ((key, value) in map) {
            buffer.append(key).append("=").append(value).append("&")
        }
        return buffer.removeSuffix("&").toString()
    }

    fun getImei(): String = cachedImei

    fun getLanguage(): String {
        // A missing locale compares against an empty tag.
        val currentLocaleTag = AppContextHolder.currentLocale?.tag() ?: ""

        return LanguageTable.table
            .firstNotNullOfOrNull { locale ->
                if (TextUtils.equals("${locale[1]}${locale[2]}", currentLocaleTag)) {
                    val country = if (TextUtils.isEmpty(locale[2])) {
                        locale[1]  // 没有国家简写，只用语言简写
                    } else {
                        "${locale[1]}-${locale[2]}"  // 语言加国家简写
                    }
                    country
                } else {
                    null
                }
            } ?: "English"
    }

    /**
     * Returns the value from SecretUtils.getOldS, read once and cached.
     */
    fun getOldSecret(): String = oldS

    fun getPackageName(): String = cachedPackageName

    /**
     * Returns the token read from appConfig on the first call; later calls return that same value.
     */
    fun getToken(): String = cachedToken

    fun getVersionName(): String = cachedVersionName

}

/*
 * Adds device, app and timestamp headers to each OkHttp request and passes the rebuilt request
 * down the chain. It reads its settings from the AppHeaderInterceptor subclass and its values from
 * CommonParams, AppContextHolder and NetworkMonitor. Headers are gathered in an ordered map,
 * signed for some hosts and given an MD5 "vc" value whose input depends on whether the host is a
 * debug host. Extra headers from the current locale are merged in before the map is copied onto
 * the request.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import okhttp3.Interceptor
import okhttp3.Response
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.Locale

abstract class DeviceHeaderInterceptor : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        val newRequest = origin.newBuilder()
        // the signing and debug settings live on the concrete subclass
        val interceptor = this as AppHeaderInterceptor
        // Insertion order here is the order headers are added to the request, and nullable values
        // let missing params through.
        val header = LinkedHashMap<String, String?>()

        // One timestamp feeds the signature, "ts" and "vc", so they always agree.
        val nowTime = System.currentTimeMillis().toString()
        if (interceptor.signEnabled){
            val signHosts = interceptor.signHosts
            // A null host list signs every host, while a non-null list, even an empty one, signs
            // only the hosts it lists.
            if (signHosts == null || signHosts.contains(origin.url.host)) {
                CommonParams.sign(header, origin, nowTime, interceptor.logHolder.tag)
            }
        }

        var isDebugHost = false
        val debugHosts = interceptor.debugHosts
        if (debugHosts != null && debugHosts.contains(origin.url.host)) {
            isDebugHost = true
            LogUtils.logDebug(interceptor.logHolder.tag,
                "vc before ${CommonParams.packageName + CommonParams.versionName + CommonParams.language + CommonParams.platform + nowTime}"
            )
            LogUtils.logDebug(interceptor.logHolder.tag, "salt = ***")
        }
        header["w"] = CommonParams.screenWidth.value.toString()
        header["h"] = CommonParams.screenHeight.value.toString()
        header["model"] = CommonParams.deviceModel.value
        header["vendor"] = CommonParams.deviceBrand.value
        header["sdk"] = CommonParams.osVersion.value
        header["dpi"] = CommonParams.densityDpi.value
        header["pkg"] = CommonParams.packageName
        header["v"] = CommonParams.versionCode.value.toString()
        header["vn"] = CommonParams.versionName
        header["vs"] = CommonParams.sdkVersion
        header["lc"] = CommonParams.lc.value
        header["tk"] = CommonParams.token
        header["lang"] = CommonParams.language
        header["os"] = CommonParams.platform
        header["op"] = CommonParams.simOperator.value
        // If reading the first configured locale throws, the current locale's name is matched
        // against LanguageTable rows by joining fields 1 and 2. Field 0 then selects CHINA for one
        // listed name and ENGLISH otherwise, including when no row matches.
        val locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                AppContextHolder.context.resources.configuration.locales[0].country
            } catch (e: Exception) {
                val name = AppContextHolder.currentLocale?.localeName ?: ""
                val item = LanguageTable.table.find { TextUtils.equals(it[1] + it[2], name) }
                val lang = item?.get(0) ?: "English"
                val local = if (TextUtils.equals(lang, "简体中文")) {
                    Locale.CHINA
                } else {
                    Locale.ENGLISH
                }
                local.country
            }
        } else {
            AppContextHolder.context.resources.configuration.locale.country
        }
        header["locale"] = locale
        // Precondition: NetworkMonitor must exist before the first request, or the !! throws.
        val networkType = NetworkMonitor.instance!!.networkType
        header["ntt"] = networkType
        header["ts"] = nowTime
        if (isDebugHost) {
            // The hex is uppercased and then lowercased, so debug hosts get lowercase vc.
            var tmp = CommonParams.packageName + CommonParams.versionName + CommonParams.language + CommonParams.platform + nowTime + CommonParams.oldSecret
            try {
                val md = MessageDigest.getInstance("MD5")
                val digest = md.digest(tmp.toByteArray())
                val buf = StringBuffer()
                for (i in digest) {
                    // Masking with 255 maps a signed byte to 0..255, so -1 becomes "ff". 10 gives
                    // "a", which is padded to "0a", keeping 32 hex characters.
                    var s = Integer.toHexString(255 and i.toInt())
                    if (s.length < 2) {
                        s = "0$s"
                    }
                    buf.append(s)
                }
                tmp = buf.toString().uppercase(Locale.ROOT)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            val vc = tmp.lowercase(Locale.ROOT)
            header["vc"] = vc

        } else {
            var tmp = CommonParams.token + CommonParams.packageName + CommonParams.language + nowTime
            try {
                val md = MessageDigest.getInstance("MD5")
                val digest = md.digest(tmp.toByteArray())
                val buf = StringBuffer()
                for (i in digest) {
                    var s = Integer.toHexString(255 and i.toInt())
                    if (s.length < 2) {
                        s = "0$s"
                    }
                    buf.append(s)
                }
                tmp = buf.toString().uppercase(Locale.ROOT)
            } catch (e: NoSuchAlgorithmException) {
                e.printStackTrace()
            }
            header["vc"] = tmp
        }
        header["telecom"] = CommonParams.simOperator.value
        val adid = AppContextHolder.currentLocale?.getAdId() ?: ""
        header["adid"] = adid
        header["imei"] = CommonParams.imei
        header["imeimd5"] = CommonParams.imeiMd5.value
        header["brand"] = Build.BRAND
        header["ch"] = CommonParams.channel
        val headers = AppContextHolder.currentLocale?.getExtraHeaders()
        // putAll replaces the values of existing keys but keeps their position, and new keys go
        // last.
        if (!headers.isNullOrEmpty()) {
            header.putAll(headers)
        }
        // Null values are sent as empty strings, and addHeader appends, so a same-named header
        // already on the request stays alongside.
        header.forEach { (k, v) ->
            v?.let { newRequest.addHeader(k, it) } ?: newRequest.addHeader(k, "")
        }
        return chain.proceed(newRequest.build())
    }
}

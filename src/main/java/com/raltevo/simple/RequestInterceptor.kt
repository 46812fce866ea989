/*
 * An OkHttp interceptor that rebuilds each outgoing request with a fixed set of headers: device
 * metrics, app identity, login token and key, language, country, network type, advertising id and
 * device id. Values go into an insertion-ordered map, so headers are added in the order they are
 * assigned. One timestamp is taken at the start and used both as the ts header and inside the vc
 * digest, so the two always match.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import okhttp3.Interceptor
import okhttp3.Response
import java.util.Locale

class RequestInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()

        val requestBuilder = request.newBuilder()

        val headers = linkedMapOf<String, String?>()
        val siteTs = System.currentTimeMillis()
        headers["w"] = LoginConstants.deviceWidth.toString() // 屏幕宽度
        headers["h"] = LoginConstants.deviceHeight.toString() // 屏幕高度
        headers["model"] = LoginConstants.deviceModel // 设备型号
        headers["vendor"] = LoginConstants.deviceVendor // 厂商
        headers["sdk"] = LoginConstants.deviceSdk // android sdk
        headers["dpi"] = LoginConstants.deviceDpi // 像素密度
        headers["pkg"] = LoginConstants.packageName // 包名
        headers["v"] = LoginConstants.deviceVersionCode.toString()
        headers["vn"] = LoginConstants.deviceVersionName
        headers["vs"] = LoginConstants.sdkVersion
        headers["lc"] = LoginConstants.callarenAppKey
        headers["tk"] = LoginConstants.callarenToken

        headers["lang"] = LoginConstants.getAppLanguageForApi()

        headers["os"] = LoginConstants.osName

        headers["op"] = LoginConstants.deviceCarrier // 运营商
        // On API 24 and above the country comes from the first configured locale. If that throws,
        // the app's language resource string is matched against LanguageTable. The result is "CN"
        // from Locale.CHINA only when the match is 简体中文; otherwise it is Locale.ENGLISH's empty
        // country.
        val country = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                PhoneLoginHelper.application.getResources().getConfiguration().locales.get(0).country
            } catch (e: Exception) {
                val language = StringResolver.getString2(R.string.pl_current_language) //当前语言
                var tmpLanguage = "English"
                // Only the first 29 rows are scanned. A row matches when its second and third
                // entries, concatenated, equal the resource string, and its first entry becomes
                // the language name.
                for (i in 0 until 29) {
                    val strings = LanguageTable.table[i]
                    val key = strings[1] + strings[2]
                    if (TextUtils.equals(key, language)) {
                        tmpLanguage = strings[0]
                        break
                    }
                }

                (if (TextUtils.equals(tmpLanguage, "简体中文")) Locale.CHINA else Locale.ENGLISH).getCountry()
            }
        } else {
            // Below API 24 the older single locale field is read instead.
            PhoneLoginHelper.application.getResources().getConfiguration().locale.country
        }
        // 获取国家代码
        headers["locale"] = country
        val networkType = NetworkState.instance.value.getNetWorkType()
        headers["ntt"] = networkType // 当前网络类型
        headers["ts"] = siteTs.toString()
        // The digest input is token, package name, API language and siteTs joined with no
        // separators, so the server can recompute it from the same ts header.
        headers["vc"] =
            StatusBarUtil2.digest(LoginConstants.callarenToken + LoginConstants.packageName + LoginConstants.getAppLanguageForApi() + siteTs)

        headers["telecom"] = LoginConstants.deviceCarrier
        val adid =
            AdIdHolder.getAdId("")

        headers["adid"] = adid
        headers["brand"] = Build.BRAND
        headers["imei"] = LoginConstants.deviceId
        headers["imeimd5"] = LoginConstants.deviceIdMd5

        headers["ch"] = LoginConstants.loginParam

        // A null value is sent as an empty header instead of being skipped, so every key is always
        // present. addHeader appends, so a header of the same name already on the request is kept
        // alongside.
        for (entry in headers.entries) {
            entry.value?.also {
                requestBuilder.addHeader(entry.key, it)
            } ?: requestBuilder.addHeader(entry.key, "")
        }
        return chain.proceed(requestBuilder.build())
    }
}

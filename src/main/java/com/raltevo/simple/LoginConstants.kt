/*
 * Collects device, app and login values for the phone-login requests in one singleton. Most values
 * are lazy and computed once on first read, while the get()-only properties are re-read on every
 * access. osSdkInt, osName and loginParam are set as soon as the object is first touched.
 * loginParam and the getter properties read PhoneLoginHelper.params and application, so those must
 * be set before use.
 */
package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.util.Locale

object LoginConstants {

    val phoneBrand by lazy(PhoneBrandProvider)

    val osVersion by lazy(OsVersionProvider)

    /**
     * Drops a leading brand word from Build.MODEL. The brand is matched without regard to case but
     * cut from the original string, so "Redmi Note 8" becomes "Note 8". An empty model gives
     * "android", and a model with no match is returned unchanged.
     */
    val osModel by lazy {
        Build.MODEL.run {
            if(TextUtils.isEmpty(this)){
                return@lazy "android"
            }
            val lowerCaseModel = lowercase(Locale.ROOT)
            if(lowerCaseModel.startsWith("oppo")){
                return@lazy substring("oppo".length).trim()
            }
            if(lowerCaseModel.startsWith("xiaomi")){
                return@lazy substring("xiaomi".length).trim()
            }
            if(lowerCaseModel.startsWith("redmi")){
                return@lazy substring("redmi".length).trim()
            }
            if(lowerCaseModel.startsWith("vivo")){
                return@lazy substring("vivo".length).trim()
            }
            if(lowerCaseModel.startsWith("realme")){
                return@lazy substring("realme".length).trim()
            }
            this
        }
    }

    val osRomVersion by lazy(OsRomVersionProvider)

    val osElfVersion by lazy(OsElfVersionProvider)

    val systemId  by lazy(SystemIdProvider)

    val appVersion by lazy(AppVersionProvider)

    val manufacturer  by lazy(ManufacturerProvider)

    val appPackageName : String by lazy(PhoneLoginParamsProvider)

    val osSdkInt = Build.VERSION.SDK_INT.toString()

    val loginEncryptMessage by lazy(PhoneLoginParamCProvider)

    val loginAnalysisMessage by lazy(PhoneLoginParamDProvider)

    val osName = "android"

    val imsi: String by lazy(SimOperatorProvider)

    val imei: String by lazy(ImeiLookup)

    val area by lazy(AreaProvider)

    /** 当前应用语言对应的接口语言码，未匹配时为English */
    fun getAppLanguageForApi() = StringResolver.getString2(R.string.pl_current_language).run {
        var code = "English"
        // Only the first 29 entries of LanguageTable.table are checked, so it must have at least
        // that many.
        for (i in 0 until 29) {
            val languageCodes = LanguageTable.table[i]
            val languageTag = languageCodes[1] + languageCodes[2]
            if (TextUtils.equals(languageTag, this)) {
                code = if (TextUtils.isEmpty(languageCodes[2])) {
                    languageCodes[1]
                }else{
                    languageCodes[1] + "-" + languageCodes[2]
                }
                break
            }
        }
        code
    }

    /**
     * Read once when the object initializes, unlike the getters below, so a later change to
     * PhoneLoginHelper.params.ch is not seen.
     */
    val loginParam : String = PhoneLoginHelper.params.ch

    // Device and app values of the request headers (RequestInterceptor).
    val deviceWidth: Int get() = PhoneLoginHelper.application.resources.displayMetrics.widthPixels

    val deviceHeight: Int get() = PhoneLoginHelper.application.resources.displayMetrics.heightPixels

    val deviceModel: String get() = Build.MODEL

    val deviceVendor: String get() = Build.MANUFACTURER

    val deviceSdk: String get() = osSdkInt

    val deviceDpi: String get() = PhoneLoginHelper.application.resources.displayMetrics.densityDpi.toString()

    val packageName: String get() = PhoneLoginHelper.params.pkg

    val deviceVersionCode: Int get() = PhoneLoginHelper.params.versionCode

    val deviceVersionName: String get() = PhoneLoginHelper.params.versionName

    /** Version of the phone-login module. */
    const val sdkVersion = "1.0.0"

    val callarenAppKey: String get() = PhoneLoginHelper.params.phoneChannel

    val callarenToken: String get() = PhoneLoginHelper.params.tk

    /** The SIM operator code, e.g. "46000". */
    val deviceCarrier: String get() = imsi

    val deviceId: String get() = imei

    /**
     * An empty imei yields an empty string rather than a digest of nothing. Otherwise the digest
     * is lowercased with the root locale.
     */
    val deviceIdMd5: String get() = if (imei.isEmpty()) "" else StatusBarUtil2.digest(imei).lowercase(Locale.ROOT)
}

package com.raltevo.simple

import android.os.Build
import android.text.TextUtils
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import java.util.Locale

object LoginConstants {

    val phoneBrand by lazy(PhoneBrandProvider.instance)

    val osVersion by lazy(OsVersionProvider.instance)

    /**
     * Computed once from Build.MODEL; falls back to "android" when the model is empty.
     */
    val osModel by lazy {
        Build.MODEL.run {
            if(TextUtils.isEmpty(this)){
                return@lazy "android"
            }
            // The prefix is matched case-insensitively, but the cut is made on the original
            // string, so case is kept; for example "Redmi Note 8" gives "Note 8".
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
            // A model with none of the listed prefixes is returned unchanged.
            this
        }
    }

    val osRomVersion by lazy(OsRomVersionProvider.instance)

    val osElfVersion by lazy(OsElfVersionProvider.instance)

    val systemId  by lazy(SystemIdProvider.instance)

    val appVersion by lazy(AppVersionProvider.instance)

    val manufacturer  by lazy(ManufacturerProvider.instance)

    val appPackageName : String by lazy(PhoneLoginParamsProvider.instance)

    /**
     * Unlike most fields here this is computed eagerly when the object is initialised.
     */
    val osSdkInt = Build.VERSION.SDK_INT.toString()

    val loginEncryptMessage by lazy(PhoneLoginParamCProvider.instance)

    val loginAnalysisMessage by lazy(PhoneLoginParamDProvider.instance)

    val osName = "android"

    val imsi: String by lazy(SimOperatorProvider.instance)

    val imei: String by lazy(ImeiLookup.instance)

    val area by lazy(AreaProvider.instance)

    /** 当前应用语言对应的接口语言码，未匹配时为English */
    fun getAppLanguageForApi() = StringResolver.getString(R.string.pl_current_language).run {
        var code = "English"
        // Only the first 29 entries of LocalesLabel.lang are checked, so it must have at least
        // that many.
        for (i in 0 until 29) {
            val languageCodes = LocalesLabel.lang[i]
            // Entries hold the language at index 1 and the region at index 2; the tag joins them
            // with no separator to match the resource string.
            val languageTag = languageCodes[1] + languageCodes[2]
            if (TextUtils.equals(languageTag, this)) {
                // An entry with an empty region gives just the language, otherwise
                // language-region, for example "zh" and "CN" give "zh-CN".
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
     * Read eagerly during object initialisation, so PhoneLoginHelper must be ready before
     * LoginConstants is first touched.
     */
    val loginParam : String = PhoneLoginHelper.getParams().loginParam
}

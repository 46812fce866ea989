// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.app

/** Looks up the OCR language for an app language code; null for a blank code. */
object LanguageUtils {
    @JvmStatic
    fun getLangByCode(code: String?): Language? = when {
        code.isNullOrBlank() -> null
        code == "-1" || code.equals("auto", ignoreCase = true) -> Language.AUTO
        code == "zh" || code.equals("zh-CHS", ignoreCase = true) -> Language.CHINESE
        else -> Language(code)
    }
}

// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.app

/** A language of the OCR translation, named by the code the server takes. */
class Language(val code: String) {
    companion object {
        @JvmField
        val AUTO = Language("auto")

        @JvmField
        val CHINESE = Language("zh-CHS")
    }
}

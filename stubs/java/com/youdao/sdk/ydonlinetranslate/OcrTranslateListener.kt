// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.ydonlinetranslate

import com.youdao.sdk.ydtranslate.TranslateErrorCode

/** Called on a background thread with the outcome of [OcrTranslate.lookup]. */
interface OcrTranslateListener {
    fun onResult(ocrTranslateResult: OCRTranslateResult?, error: String?, imageBase64: String?)

    fun onError(translateErrorCode: TranslateErrorCode?, errorMsg: String?)
}

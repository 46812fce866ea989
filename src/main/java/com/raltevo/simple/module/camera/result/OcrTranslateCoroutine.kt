/*
 * Sends a bitmap to the Youdao OCR translation SDK and reports the outcome back on the main
 * thread. It reads the source and target codes from CameraLanguageStore, compresses the image to
 * JPEG at quality 80, and Base64-encodes it for lookup. Each outcome is posted through
 * MainHandlerHolder's handler as a runnable bound to this view model: TaskRunnable with the result
 * and sourceCode, DispatchRunnable on an SDK error, or ActionRunnable when encoding produced
 * nothing. The function returns as soon as lookup has been called; results arrive later through
 * the listener.
 */
package com.raltevo.simple.module.camera.result

import android.graphics.Bitmap
import android.text.TextUtils
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.CameraLanguageStore
import com.raltevo.simple.DispatchRunnable
import com.raltevo.simple.MainHandlerHolder
import com.raltevo.simple.TaskRunnable
import com.youdao.sdk.app.EncryptHelper
import com.youdao.sdk.app.Language
import com.youdao.sdk.app.LanguageUtils
import com.youdao.sdk.ydonlinetranslate.OCRTranslateResult
import com.youdao.sdk.ydonlinetranslate.OcrTranslate
import com.youdao.sdk.ydonlinetranslate.OcrTranslateListener
import com.youdao.sdk.ydonlinetranslate.OcrTranslateParameters
import com.youdao.sdk.ydtranslate.TranslateErrorCode
import java.io.ByteArrayOutputStream

suspend fun CameraResultViewModel.ocrTranslateCoroutine(
    bitmap: Bitmap,
    sourceCode: String,
) {
    var from = LanguageUtils.getLangByCode(CameraLanguageStore.getInstance().sourceLanguageCode)
    var to = LanguageUtils.getLangByCode(CameraLanguageStore.getInstance().targetLanguageCode)

    // Codes the SDK does not recognise fall back to auto-detection for the source and to Chinese
    // for the target.
    if (from == null) {
        from = Language.AUTO
    }
    if (to == null) {
        to = Language.CHINESE
    }
    val ocrTranslateParameters =
        OcrTranslateParameters.Builder().timeout(10000).from(from).to(to).serverRender(true).build()
    val content = ByteArrayOutputStream().use { stream ->
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, stream)
        val data = stream.toByteArray()
        stream.close()
        EncryptHelper.getBase64(data)
    }
    // An empty encoding skips the SDK call entirely, and only ActionRunnable is posted.
    if (TextUtils.isEmpty(content)) {
        MainHandlerHolder.handler.post(ActionRunnable(this))
        return
    }
    val ocrTranslate = OcrTranslate.getInstance(ocrTranslateParameters)
    ocrTranslate.let {
        it.lookup(
            content,
            "YouDaoOcr",
            object : OcrTranslateListener {

                override fun onResult(
                    ocrTranslateResult: OCRTranslateResult?,
                    error: String?,
                    imageBase64: String?,
                ) {
                    // A null result with no error posts nothing, so the view model receives no
                    // callback in that case.
                    if (ocrTranslateResult != null) {
                        MainHandlerHolder.handler.post(
                            TaskRunnable(
                                sourceCode,
                                ocrTranslateResult,
                                this@ocrTranslateCoroutine
                            )
                        )
                    }
                }

                override fun onError(
                    translateErrorCode: TranslateErrorCode?,
                    errorMsg: String?,
                ) {
                    // The SDK error code and message are not forwarded; DispatchRunnable receives
                    // only the view model.
                    MainHandlerHolder.handler.post(DispatchRunnable(this@ocrTranslateCoroutine))
                }

            })
    }
}

/*
 * Submits an uploaded document for translation from a coroutine and routes the outcome to the
 * fragment. The request carries the file's digest and name, an open id and the fragment's default
 * languages. An exception result only shows an error, and an HTTP error shows a toast or a
 * subscription screen and resets the progress view. A success with a non-blank flow number sets
 * progress to 80 and starts status polling. Any other thrown failure, except cancellation, ends in
 * showError.
 */
package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.base.subscribe.UserManager
import com.raltevo.simple.bean.DocTransBean
import com.raltevo.simple.bean.DocUploadFileInfo
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity
import kotlin.coroutines.cancellation.CancellationException

internal suspend fun submitDocumentTranslation(fragment: DocumentTransFragment, fileInfo: DocUploadFileInfo) {
    val binding = fragment.binding
    binding?.lottieView?.playAnimation()
    try {
        val targetLanguage = fragment.defaultTargetLanguage.language
        val sourceLanguage = fragment.defaultSourceLanguage.language
        val context = fragment.context
        // A null context leaves the open id null, which is sent as an empty string; the lock
        // serializes getOpenId with other code holding the OpenIdUtil class monitor.
        val openId = if (context != null) {
            synchronized(OpenIdUtil::class.java) {
                OpenIdUtil.getOpenId(context, false)
            }
        } else {
            null
        }
        // A null digest or filename throws here and lands in the catch below, which shows the
        // error.
        val params: MutableMap<String, String> = mutableMapOf(
            "digest" to fileInfo.digest!!,
            "filename" to fileInfo.filename!!,
            "openId" to (openId ?: ""),
            "langFrom" to fragment.defaultTargetLanguage.language,
            "langTo" to fragment.defaultSourceLanguage.language,
        )
        val response = ApiClient.getApi().submitTranslation(params)
        if (!response.isSuccess()) {
            if (response is ApiResult.ErrorResult.ExceptionResult) {
                fragment.showError()
            }
            if (response is ApiResult.ErrorResult.HttpErrorResult) {
                val context = fragment.context
                val statusCode = (response.statusCode.value as Number).toInt()
                // A 403 sends a non-VIP user with a context to the subscription screen; VIP users
                // or a missing context get a toast, as do all other status codes.
                if (statusCode == 403) {
                    if (UserManager.isVip() || context == null) {
                        ToastUtils2.showResourceToast(R.string.res_302)
                    } else {
                        if (UserManager.isVip()) {
                            val intent = Intent(context, VipStatusActivity::class.java)
                            intent.putExtra("fromSource", "document_translator")
                            context.startActivity(intent)
                        } else {
                            val intent = Intent(context, SubMultiProductsActivity::class.java)
                            if (context !is Activity) {
                                intent.addFlags(268435456)
                            }
                            intent.putExtra("fromSource", "document_translator")
                            context.startActivity(intent)
                        }
                    }
                } else {
                    ToastUtils2.showResourceToast(R.string.res_302)
                }
                // Only HTTP errors reset the progress and switch the view state to 1; exception
                // results leave both as they are.
                fragment.resetProgress()
                fragment.setViewState(1)
            }
            return
        }
        val tranBean = response.data.result
        val flowNumber = tranBean?.flowNumber
        val bool = flowNumber == null || flowNumber.isBlank()
        if (bool) {
            fragment.showError()
            return
        }
        fragment.binding?.progressBar?.progress = 80
        val tran = response.data.result
        val flowNumber2 = tran?.flowNumber
            ?: run {
                fragment.showError()
                return
            }
        fragment.pollTranslateStatus(flowNumber2)
    } catch (e: Throwable) {
        // Cancellation is rethrown so the coroutine stops instead of reporting an error.
        if (e is CancellationException) throw e
        fragment.showError()
    }
}

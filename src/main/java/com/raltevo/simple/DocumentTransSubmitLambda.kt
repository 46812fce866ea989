package com.raltevo.simple

import android.app.Activity
import android.content.Intent
import com.base.subscribe.UserManager
import com.raltevo.simple.bean.DocTransBean
import com.raltevo.simple.bean.DocUploadFileInfo
import com.raltevo.simple.module.document.DocumentTransFragment
import com.raltevo.simple.module.multiple.sub.SubMultiProductsActivity
import com.raltevo.simple.module.vip.VipStatusActivity

/**
 * Submits an uploaded document for translation. Polls status on success and shows the error view
 * otherwise.
 */
internal suspend fun submitDocumentTranslation(fragment: DocumentTransFragment, fileInfo: DocUploadFileInfo) {
    val binding = fragment.binding
    binding?.loadingAnimation?.f()
    try {
        val targetLanguage = fragment.defaultTargetLanguage.getLanguage()
        val sourceLanguage = fragment.defaultSourceLanguage.getLanguage()
        val context = fragment.context
        // A null context sends an empty openId.
        val openId = if (context != null) {
            synchronized(OpenIdUtil::class.java) {
                OpenIdUtil.getOpenId(context, false)
            }
        } else {
            null
        }
        // A null digest or filename throws here. The catch at the end turns that into the error
        // view.
        val params: MutableMap<String, Any> = mutableMapOf(
            "digest" to fileInfo.getDigest()!!,
            "filename" to fileInfo.getFilename()!!,
            "openId" to (openId ?: ""),
            "langFrom" to fragment.defaultTargetLanguage.getLanguage(),
            "langTo" to fragment.defaultSourceLanguage.getLanguage(),
        )
        val response = ApiClient.api.submitTranslation(params)
        if (!ApiResultUtils.isSuccess(response)) {
            // An exception result shows the generic error. An HTTP error shows a toast or a
            // subscription screen, then resets progress and sets view state 1.
            if (response is ApiResult.ErrorResult.ExceptionResult) {
                DocumentTransFragment.showError(fragment, 0, 1)
            }
            if (response is ApiResult.ErrorResult.HttpErrorResult) {
                val context = fragment.context
                val statusCode = (response.statusCode.value as Number).toInt()
                // Only 403 with a non-VIP user and a live context opens a screen. Every other case
                // falls back to the toast.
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
                            // Android needs an extra task flag to start an activity from a
                            // non-Activity context.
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
                fragment.resetProgress()
                fragment.setViewState(1)
            }
            return
        }
        val tranBean = (response as ApiResult.SuccessResult).getData().getResult() as? DocTransBean
        val flowNumber = tranBean?.getFlowNumber()
        // A missing or blank flow number counts as failure, because polling needs it.
        val bool = flowNumber == null || flowNumber.isBlank()
        if (bool) {
            DocumentTransFragment.showError(fragment, 0, 1)
            return
        }
        fragment.binding?.progressBar?.progress = 80
        val tran = (response as ApiResult.SuccessResult).getData().getResult() as? DocTransBean
        val flowNumber2 = tran?.getFlowNumber()
            ?: run {
                DocumentTransFragment.showError(fragment, 0, 1)
                return
            }
        DocumentTransFragment.pollTranslateStatus(fragment, flowNumber2)
    } catch (e: Throwable) {
        DocumentTransFragment.showError(fragment, 0, 1)
    }
}

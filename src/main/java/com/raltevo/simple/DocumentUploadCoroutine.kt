/*
 * Runs a document upload for the fragment: it marks the upload state busy, uploads on the IO
 * dispatcher and dismisses a showing translator dialog. It then either toasts an error or stores
 * the upload info and switches the view.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.DocUploadFileInfo
import com.raltevo.simple.module.document.DocumentTransFragment

class DocumentUploadCoroutine(
    private val fragment: DocumentTransFragment
) {
    suspend fun upload() {
        fragment.viewModel.uploadState.value = 1
        val responseWrapper = CoroutineLauncher.withContext(DispatcherHolder.io) {
            DocumentPartUploadCoroutine(fragment).upload()
        }
        // The state goes back to 0 before any result check, so failures clear it too.
        fragment.viewModel.uploadState.value = 0

        responseWrapper.toString()

        if (fragment.translator != null && fragment.translator!!.isShowing) {
            fragment.translator?.dismiss()
        }

        if (responseWrapper == null) {
            ToastHelper.showResourceToast(2131821251)
            return
        }

        if (!responseWrapper.isSuccessful) {
            ToastHelper.showResourceToast(2131821251)
            return
        }

        val uploadFileInfo = responseWrapper.result as DocUploadFileInfo
        // Documents over 30 pages are rejected, and uploadInfo keeps its previous value.
        if (uploadFileInfo.pageCount > 30) {
            ToastHelper.showResourceToast(2131821249)
            return
        }

        fragment.uploadInfo = responseWrapper.result as DocUploadFileInfo

        // For report.DOCX this gives DOCX, which is lowercased below to pick the doc icon. A name
        // without a dot gives an empty string and the other icon.
        val extension = fragment.uploadInfo?.filename?.substringAfterLast('.', "")
        fragment.setViewState(1)

        val binding = fragment.binding
        binding?.fileNameView?.text = fragment.viewModel.selectedFile.value?.name ?: fragment.uploadInfo?.filename
        binding?.fileIconView?.setImageResource(
            when ((extension ?: "").lowercase()) {
                "doc", "docx" -> 2131165775
                else -> 2131165749
            }
        )

        ToastHelper.showResourceToast(2131821252)
    }
}

/*
 * Streams the selected document from its content URI into a multipart request and uploads it
 * through the shared API client. It returns the wrapped upload info, or null when an input is
 * missing or anything throws.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.DocUploadFileInfo
import com.raltevo.simple.bean.TranslatorVipWrapper
import com.raltevo.simple.module.document.DocumentTransFragment
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody

class DocumentPartUploadCoroutine(private val fragment: DocumentTransFragment) {

    suspend fun upload(): TranslatorVipWrapper<DocUploadFileInfo>? {
        return try {
            val viewModel = fragment.viewModel
            // Each early null return means nothing is sent, and the caller treats null like a
            // failed upload.
            val fileInfo = viewModel.selectedFile.value ?: return null
            val context = fragment.context ?: return null
            val contentResolver = context.contentResolver ?: return null

            // fileUri is asserted non-null, so a missing URI throws and is caught below as null.
            val inputStream = contentResolver.openInputStream(fileInfo.fileUri!!) ?: return null

            val filePart = MultipartBody.Part.createFormData(
                "file",
                fileInfo.name,
                InputStreamRequestBody(
                    "multipart/form-data".toMediaType(),
                    inputStream
                )
            )
            ApiClient.getApi().uploadDocument(
                filePart
            )
        } catch (_: Exception) {
            null
        }
    }
}

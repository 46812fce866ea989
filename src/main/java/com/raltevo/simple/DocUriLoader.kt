/*
 * Reads a picked document's name and size from its content URI and, if they pass the limits,
 * stores it as the view model's selected file. load starts an IO coroutine that queries the
 * content resolver. The result goes to a Main coroutine that checks size and extension. That
 * coroutine shows a toast when it rejects the file and otherwise sets the URI and selectedFile.
 * Query failures and validation exceptions end quietly, with no toast.
 */
package com.raltevo.simple

import android.net.Uri
import kotlinx.coroutines.CoroutineScope
import com.raltevo.simple.bean.SAFFileInfo

class DocUriLoader(
    private val viewModel: DocumentTransViewModel
) {
    suspend fun load(uri: Uri, scope: CoroutineScope) {
        CoroutineLauncher.launch(scope, DispatcherHolder.IO) {
            QueryFileInfoTask(viewModel).run(uri, this)
        }
    }

    private class QueryFileInfoTask(
        private val viewModel: DocumentTransViewModel
    ) {
        suspend fun run(uri: Uri, scope: CoroutineScope) {
            val fileInfo = try {
                // Only the first row is read; an empty cursor or a null resolver yields null,
                // which the validator then skips.
                MyApplication.INSTANCE.contentResolver?.query(uri, DocumentTransViewModel.queryColumns, null, null, null, null)?.use { cursor ->
                    if (cursor.moveToFirst()) {
                        SAFFileInfo(
                            cursor.getString(cursor.getColumnIndexOrThrow(DocumentTransViewModel.queryColumns[0])),
                            cursor.getString(cursor.getColumnIndexOrThrow(DocumentTransViewModel.queryColumns[1]))
                        )
                    } else null
                }
            } catch (e: Exception) {
                // A file that cannot be queried is ignored.
                return
            }

            try {
                // Switches to Main because validation shows toasts and sets selectedFile.
                CoroutineLauncher.launch(scope, DispatcherHolder.Main) {
                    ValidateFileInfoAction(viewModel).run(fileInfo, uri)
                }
            } catch (e: Exception) {
                // Failures are ignored.
            }
        }
    }

    private class ValidateFileInfoAction(
        private val viewModel: DocumentTransViewModel
    ) {
        suspend fun run(info: SAFFileInfo?, uri: Uri) {
            try {
                info?.let { fileInfo ->
                    val size = fileInfo.size.toLong()
                    // A name with no dot gives an empty extension, which passes only if
                    // allowedExtensions lists the empty string.
                    val extension = fileInfo.name.substringAfterLast('.', "")
                    when {
                        // The limit is 10 MiB, or 10485760 bytes; a size of 10485761 shows the
                        // max-size toast and is rejected.
                        size > 10 * 1024 * 1024 -> {
                            ToastUtils2.showResourceToast(R.string.string_document_translation_max_file_size)
                        }
                        extension.lowercase() !in DocumentTransViewModel.allowedExtensions -> {
                            ToastUtils2.showResourceToast(R.string.string_document_translation_invalid_type)
                        }
                        else -> {
                            fileInfo.fileUri = uri
                            viewModel.selectedFile.value = fileInfo
                        }
                    }
                }
            } catch (e: Exception) {
                // Invalid file details are ignored.
            }
        }
    }
}

package com.raltevo.simple

import android.content.Intent
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.document.DocTransResultActivity
import com.raltevo.simple.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

/**
 * The document page's main button. With a finished translation it opens the result; while a
 * translation runs it cancels it; with an uploaded document it submits it (30 pages at most);
 * with nothing uploaded it opens the document picker.
 */
class TranslateClickLambda(private val fragment: DocumentTransFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        val result = fragment.queryResult
        val uploadInfo = fragment.uploadInfo
        when {
            fragment.isTranslationReady && result != null -> {
                val context = fragment.context ?: return
                val intent = Intent(context, DocTransResultActivity::class.java)
                intent.putExtra("from_src_preview_url", result.originalPreUrl)
                intent.putExtra("from_target_preview_url", result.translatedPreUrl)
                intent.putExtra("from_trans_url", result.translatedFile)
                intent.putExtra("from_file_name", result.filename ?: uploadInfo?.filename)
                intent.putExtra("is_reset_file_state", true)
                fragment.startActivity(intent)
            }
            fragment.pollJob?.isActive == true -> {
                fragment.pollJob?.cancel()
                fragment.resetProgress()
                fragment.setViewState(0)
            }
            uploadInfo != null -> {
                if (uploadInfo.pageCount > 30) {
                    ToastUtils2.showResourceToast(R.string.string_7f1102c1)
                    return
                }
                fragment.setViewState(1)
                fragment.pollJob = fragment.lifecycleScope.launch {
                    submitDocumentTranslation(fragment, uploadInfo)
                }
            }
            else -> fragment.openDocumentPicker()
        }
    }
}

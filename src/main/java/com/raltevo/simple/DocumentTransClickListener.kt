/*
 * Handles clicks on the document translation screen by comparing the translate button's current
 * label with three string resources. Depending on the match, it opens the document picker, starts
 * a submission coroutine, or cancels one; a missing binding or an unmatched label does nothing.
 */
package com.raltevo.simple

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

internal class DocumentTransClickListener(private val fragment: DocumentTransFragment) :
    (View) -> Unit {
    override fun invoke(view: View) {
        val binding = fragment.binding ?: return
        val actionTitle = binding.translateButton?.text?.toString()
        when {
            actionTitle == fragment.getString(2131821416) -> {
                fragment.openDocumentPicker()
            }
            actionTitle == fragment.getString(2131821247) -> {
                val uploadInfo = fragment.uploadInfo ?: return
                // Documents over 30 pages are refused with a toast. Otherwise the view state moves
                // to 2, and the submission job is kept in pollJob so the third branch can cancel
                // it.
                if (uploadInfo.pageCount > 30) {
                    com.raltevo.simple.ToastHelper.showResourceToast(2131821249)
                    return
                }
                fragment.setViewState(2)
                fragment.pollJob = fragment.lifecycleScope.launch {
                    submitDocumentTranslation(fragment, uploadInfo)
                }
            }
            actionTitle == fragment.getString(2131821217) -> {
                fragment.pollJob?.cancel()
                fragment.setViewState(1)
                fragment.resetProgress()
            }
        }
    }
}

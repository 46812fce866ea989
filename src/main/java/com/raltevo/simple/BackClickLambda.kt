package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocumentTransFragment

/**
 * Leaves the document in progress on the document page: any running translation is cancelled and
 * the page returns to its idle state with nothing selected.
 */
class BackClickLambda(private val fragment: DocumentTransFragment) : (View) -> Unit {
    override fun invoke(view: View) {
        // Cancelled first so polling cannot write a result back after the fields below are
        // cleared.
        fragment.pollJob?.cancel()
        fragment.uploadInfo = null
        fragment.queryResult = null
        fragment.isTranslationReady = false
        fragment.viewModel.selectedFile.value = null
        fragment.resetProgress()
        // Set last, after all data is cleared, so the idle view finds nothing selected.
        fragment.setViewState(0)
    }
}

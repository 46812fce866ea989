/*
 * Starts a new document upload when a file is picked, after clearing the fragment's previous
 * upload info and ready flag.
 */
package com.raltevo.simple

import androidx.lifecycle.lifecycleScope
import com.raltevo.simple.bean.SAFFileInfo
import com.raltevo.simple.module.document.DocumentTransFragment
import kotlinx.coroutines.launch

class DocumentFileSelectListener(val fragment: DocumentTransFragment) :
    (SAFFileInfo?) -> Unit {

    override fun invoke(p1: SAFFileInfo?) {
        // A null pick does nothing.
        val file = p1 ?: return

        fragment.uploadInfo = null
        fragment.isTranslationReady = false
        // Only shows the translator dialog if it exists and is hidden.
        if (fragment.translator?.isShowing == false) {
            fragment.translator?.show()
        }
        fragment.lifecycleScope.launch { DocumentUploadCoroutine(fragment).upload() }
    }
}

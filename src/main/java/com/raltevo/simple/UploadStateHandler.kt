package com.raltevo.simple

import com.raltevo.simple.module.document.DocumentTransFragment

/**
 * Shows the document page's upload state: 1 uploading (the loading dialog), anything else done
 * (dialog closed).
 */
class UploadStateHandler(private val fragment: DocumentTransFragment) : (Int?) -> Unit {
    override fun invoke(state: Int?) {
        // With no dialog, the state is dropped; a null state closes an open dialog.
        val dialog = fragment.translator ?: return
        if (state == 1) {
            if (!dialog.isShowing) dialog.show()
        } else if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}

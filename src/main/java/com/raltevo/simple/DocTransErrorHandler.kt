/*
 * Error callback for document translation: closes the download dialog if there is one and shows a
 * translator-error toast.
 */
package com.raltevo.simple

import com.raltevo.simple.module.document.DocTransResultActivity

class DocTransErrorHandler(
    private val activity: DocTransResultActivity
) : Function1<Throwable, Unit> {
    override fun invoke(throwable: Throwable) {
        activity.downloadDialog?.dismiss()
        ToastUtils2.showResourceToast(R.string.string_translator_error)
    }
}

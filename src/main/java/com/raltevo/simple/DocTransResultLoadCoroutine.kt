/*
 * Sets the download dialog to 100, dismisses it after a 100 ms pause, then shows a toast built
 * from a string resource.
 */
package com.raltevo.simple

import com.raltevo.simple.module.document.DocTransResultActivity
import kotlinx.coroutines.delay

internal suspend fun DocTransResultActivity.loadCoroutine() {
    downloadDialog?.updateProgress(100)
    delay(100L)
    downloadDialog?.dismiss()
    ToastUtils2.showToast(resources.getString(R.string.res_3_0_1, "TranslatorSimple"))
}

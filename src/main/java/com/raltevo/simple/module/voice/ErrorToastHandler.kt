/*
 * Error callback that ignores the throwable and always shows the fixed failed-suggestions toast.
 */
package com.raltevo.simple.module.voice

import com.raltevo.simple.R
import com.raltevo.simple.ToastUtils2

object ErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastUtils2.showResourceToast(R.string.error_failed_fetch_suggestions)
    }
}

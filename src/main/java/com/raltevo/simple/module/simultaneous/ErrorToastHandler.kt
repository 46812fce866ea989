/*
 * Ignores the thrown error and always shows the screen-permission toast, so every failure is
 * reported as a missing permission.
 */
package com.raltevo.simple.module.simultaneous

import com.raltevo.simple.R
import com.raltevo.simple.ToastUtils2

object ErrorToastHandler : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        ToastUtils2.showResourceToast(R.string.simultaneous_need_screen_permission)
    }
}

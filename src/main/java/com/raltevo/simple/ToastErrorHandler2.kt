/*
 * Error callback that ignores the throwable and always shows the same string resource as a toast.
 */
package com.raltevo.simple

object ToastErrorHandler2 : Function1<Throwable, Unit> {
    override fun invoke(p1: Throwable) {
        ToastHelper.showResourceToast(R.string.system_error_file)
    }
}

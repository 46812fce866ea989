/*
 * Shows one fixed string-resource toast for any throwable, ignoring its content.
 */
package com.raltevo.simple

object ErrorToastLambda : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        ToastHelper.showResourceToast(R.string.subscribe_status_overdue)
    }
}

package com.raltevo.simple

import android.content.Context

/**
 * A confirmation whose confirm button runs [onConfirm] and then closes it.
 */
class ConfirmCallbackDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    /**
     * Null by default. The caller sets it after construction.
     */
    var onConfirm: (() -> Unit)? = null
}

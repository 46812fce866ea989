package com.raltevo.simple

import android.content.Context

/**
 * A dialog whose confirm button runs [onConfirm] and then closes it.
 */
class CallbackDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    /**
     * Null by default. The caller sets it after constructing the dialog.
     */
    var onConfirm: (() -> Unit)? = null
}

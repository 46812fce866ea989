package com.raltevo.simple

import android.content.Context

/**
 * A dialog with a confirm button, which runs [onConfirm] and closes it, and a close button.
 */
class SimpleDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {
    /**
     * Optional; it stays null until a caller sets it.
     */
    var onConfirm: (() -> Unit)? = null
}

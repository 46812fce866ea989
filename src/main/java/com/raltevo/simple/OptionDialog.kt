package com.raltevo.simple

import android.content.Context

/**
 * A dialog offering one option: its button closes the dialog and then notifies [callback] and
 * [listener].
 */
class OptionDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Either may stay null; only the ones that are set are notified.
     */
    var callback: (() -> Unit)? = null

    var listener: OnConfirmListener? = null
}

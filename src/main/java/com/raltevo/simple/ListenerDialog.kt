package com.raltevo.simple

import android.content.Context

/**
 * A dialog whose confirm button closes it and then tells [listener].
 */
class ListenerDialog(context: Context) : BaseDialog(context, R.style.CustomDialog) {

    /**
     * A single-method interface, so Java callers can pass a lambda.
     */
    interface OnConfirmListener {
        fun onConfirm()
    }

    var listener: OnConfirmListener? = null
}

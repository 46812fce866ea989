package com.tools.pay

import android.app.AlertDialog
import android.content.Context
import android.view.View

/**
 * 支付 SDK 的提示对话框：一段文字和至多两个按钮，按钮点击后关闭
 */
class ConfirmDialog(private val context: Context) {
    private val builder = AlertDialog.Builder(context)
    private var onDismiss: (() -> Unit)? = null
    private var dialog: AlertDialog? = null

    fun setMessage(message: String): ConfirmDialog {
        builder.setMessage(message)
        return this
    }

    fun setPositiveButton(text: String, onClick: (() -> Unit)?): ConfirmDialog {
        builder.setPositiveButton(text) { _, _ -> onClick?.invoke() }
        return this
    }

    fun setNegativeButton(text: String, onClick: (() -> Unit)?): ConfirmDialog {
        builder.setNegativeButton(text) { _, _ -> onClick?.invoke() }
        return this
    }

    fun setOnDismissListener(listener: () -> Unit) {
        onDismiss = listener
    }

    fun show() {
        builder.setOnDismissListener { onDismiss?.invoke() }
        dialog = builder.show()
    }

    fun dismiss() {
        dialog?.dismiss()
    }

    companion object {
        /** A click on one of the dialog's buttons (the app's click dispatchers): closes it. */
        @JvmStatic
        fun onConfirmClick(dialog: ConfirmDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onClick(dialog: ConfirmDialog, view: View?) = dialog.dismiss()

        @JvmStatic
        fun onAction(dialog: ConfirmDialog, view: View?) = dialog.dismiss()
    }
}

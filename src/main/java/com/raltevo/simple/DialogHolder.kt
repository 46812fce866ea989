package com.raltevo.simple

import android.content.Context
import androidx.appcompat.app.AlertDialog

/**
 * The camera result page's three-option dialog: copy the result, save the result picture, share
 * the result. Each choice goes to [ClickCallback], which closes the dialog when done.
 */
class DialogHolder(context: Context, private val callback: ClickCallback) {

    /**
     * Each callback gets this holder so it can close the dialog when its work is done.
     */
    interface ClickCallback {
        fun onFirstOptionClicked(clickedView: DialogHolder)
        fun onSaveConfirmed(clickedView: DialogHolder)
        fun onThirdOptionClicked(clickedView: DialogHolder)
    }

    private val dialog: AlertDialog = AlertDialog.Builder(context)
        .setItems(arrayOf(context.getString(android.R.string.copy), "Save", "Share")) { _, which ->
            when (which) {
                0 -> callback.onFirstOptionClicked(this)
                1 -> callback.onSaveConfirmed(this)
                else -> callback.onThirdOptionClicked(this)
            }
        }
        .create()

    val isShowing: Boolean get() = dialog.isShowing

    fun show() {
        dialog.show()
    }

    fun dismiss() {
        // Guarded so a repeated dismiss, or one before show, does nothing.
        if (dialog.isShowing) dialog.dismiss()
    }
}

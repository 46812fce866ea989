package com.raltevo.simple

import android.app.Activity
import android.app.Dialog
import android.view.View

/** Dialogs of the document pages. */
object DialogManager {
    /**
     * Asks whether to delete the document history row at [position] (shown under [anchor]);
     * confirm runs [onDelete], cancel [onCancel], each with the dialog so it can close it.
     */
    @JvmStatic
    fun documentHistoryDialog(
        activity: Activity,
        onDelete: (Dialog) -> Unit,
        onCancel: (Dialog) -> Unit,
        anchor: View,
        position: Int
    ): Dialog {
        // This method does not call show; the caller gets the dialog back to show it.
        val dialog = ActionDialog(activity)
        dialog.setListener(object : ActionDialog.ConfirmDialogListener {
            override fun onConfirm() {
                // Neither branch closes the dialog; each handler receives it to do so.
                onDelete(dialog)
            }

            override fun onCancel() {
                onCancel(dialog)
            }
        })
        return dialog
    }
}

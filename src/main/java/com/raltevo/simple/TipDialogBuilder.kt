package com.raltevo.simple

import android.app.Activity
import androidx.appcompat.app.AlertDialog

/**
 * A tip with a confirm and a cancel button; confirm runs the listener, both close the tip.
 */
class TipDialogBuilder {

    private var content: String? = null
    private var onConfirm: (() -> Unit)? = null

    fun setContent(content: String?): TipDialogBuilder {
        this.content = content
        return this
    }

    fun setOnConfirmListener(listener: () -> Unit): TipDialogBuilder {
        onConfirm = listener
        return this
    }

    fun show(activity: Activity) {
        // A dialog on a finishing or destroyed activity has no valid window, so the call is
        // skipped.
        if (activity.isFinishing || activity.isDestroyed) return
        AlertDialog.Builder(activity)
            .setMessage(content)
            .setPositiveButton(R.string.ok) { dialog, _ ->
                dialog.dismiss()
                // The tip is already dismissed when the listener runs.
                onConfirm?.invoke()
            }
            .setNegativeButton(R.string.str_cancel) { dialog, _ -> dialog.dismiss() }
            .show()
    }
}

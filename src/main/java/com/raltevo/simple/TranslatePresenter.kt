package com.raltevo.simple

import android.app.Dialog
import android.content.DialogInterface
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * The loading dialog shown while a text is translated. [canCancel] decides whether back or a tap
 * outside closes it (the "isCancelable" argument gives the first value); [callback] runs when the
 * user cancels it.
 */
class TranslatePresenter : DialogFragment() {

    var canCancel = true
    var callback: (() -> Unit)? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The argument overrides canCancel only when present; otherwise the value set in code
        // stays.
        canCancel = arguments?.getBoolean("isCancelable", canCancel) ?: canCancel
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // isCancelable governs back and setCanceledOnTouchOutside governs taps outside, so both
        // take canCancel.
        isCancelable = canCancel
        return Dialog(requireContext()).apply {
            setContentView(ProgressBar(context))
            window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            setCanceledOnTouchOutside(canCancel)
        }
    }

    override fun show(manager: FragmentManager, tag: String?) {
        // Showing twice would stack a second dialog; a state already saved is not written to.
        if (isAdded || manager.isStateSaved) {
            return
        }
        isCancelable = canCancel
        super.show(manager, tag)
    }

    override fun dismiss() {
        @Suppress("DEPRECATION")
        if (isAdded || fragmentManager != null) {
            // Allowing state loss lets dismiss run after onSaveInstanceState without throwing.
            dismissAllowingStateLoss()
        }
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        callback?.invoke()
    }
}

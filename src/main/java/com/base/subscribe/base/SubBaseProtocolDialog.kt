/*
 * Shows a centered, title-less, undimmed dialog with confirm and cancel buttons. Each button
 * dismisses the dialog and then calls its own callback. dismissListener is called from onDismiss
 * on every dismissal. A dismissal that comes from neither button calls neither onConfirm nor
 * onCancel.
 */
package com.base.subscribe.base

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import androidx.activity.ComponentDialog
import androidx.fragment.app.DialogFragment
import com.base.subscribe.R
import com.raltevo.simple.StatusBarUtils
import com.raltevo.simple.bindClick

abstract class SubBaseProtocolDialog : DialogFragment() {

    var dismissListener: (() -> Unit)? = null
    var mCancel: View? = null
    var mConfirm: View? = null

    var onConfirm: (() -> Unit)? = null
    var onCancel: (() -> Unit)? = null

    /**
     * False before onCreateDialog has built the dialog and after it is gone, since a null dialog
     * compares unequal to true.
     */
    fun isShowing(): Boolean {
        return dialog?.isShowing == true
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return ComponentDialog(requireContext(), R.style.DialogFragment).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            initWindow(this)
        }
    }


    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        dismissListener?.invoke()
    }

    /**
     * A button missing from the view leaves its field null, and no click handler is bound for it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mConfirm = view.findViewById(R.id.sub_confirm)
        mCancel = view.findViewById(R.id.sub_cancel)
        mConfirm?.bindClick {
            // dismiss() is called before the callback, so the callback runs with dismissal already
            // requested.
            dismiss()
            onConfirm?.invoke()
        }

        mCancel?.bindClick {
            dismiss()
            onCancel?.invoke()
        }
    }

    companion object {
        /**
         * Zero dim leaves the content behind the dialog at full brightness.
         */
        private val DIALOG_DIM_AMOUNT = 0f
    }

    private fun initWindow(dialog: Dialog) {
        dialog.window?.run {
            setDimAmount(DIALOG_DIM_AMOUNT)
            setGravity(Gravity.CENTER)
            StatusBarUtils.setSystemBarsTransparent(this)
        }
    }

}

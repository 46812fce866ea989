package com.tools.pay.ui

import android.app.Dialog
import android.content.Context
import android.view.View

/**
 * The pay SDK's dialog about the user's VIP account; its close and action buttons both close it
 * (the app's click dispatchers route the two clicks here).
 */
class VipAccountDialog(context: Context) : Dialog(context) {
    /**
     * Static so the click dispatchers can pass the dialog in; the view argument is ignored and
     * both clicks only dismiss.
     */
    companion object {
        @JvmStatic
        fun onCloseClick(dialog: VipAccountDialog, view: View?) {
            dialog.dismiss()
        }

        @JvmStatic
        fun onButtonClick(dialog: VipAccountDialog, view: View?) {
            dialog.dismiss()
        }
    }
}

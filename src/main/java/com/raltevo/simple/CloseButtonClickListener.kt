/*
 * Click handler that dismisses the exit-retention dialog, then tells its callback, if one is set,
 * that close was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.base.subscribe.module.product.dialog.VipExitDetainmentDialog

class CloseButtonClickListener(private val dialog: VipExitDetainmentDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.dismiss()
        dialog.callback?.clickClose()
    }
}

/*
 * A click callback that passes the dialog's current selection to its view model's click handler.
 */
package com.raltevo.simple

import android.view.View

class ViewClickAction(private val dialog: LanguageChoiceDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.viewModel.handleClick(dialog.selection)
    }
}

/*
 * On click, builds one ItemClickEvent from the dialog's selection as read at that moment and sends
 * it to the dialog's view model, skipping a null one.
 */
package com.raltevo.simple

import android.view.View

class ConfirmClickAction(private val dialog: LanguageSelectDialog) : (View) -> Unit {

    override fun invoke(view: View) {
        dialog.viewModel?.onAction(
            ViewAction.ItemClickEvent(
                sourceType = dialog.sourceType,
                code = dialog.selectedCode,
                multiSelect = dialog.multiSelect,
                langArray = dialog.selectedLanguages
            )
        )
    }
}

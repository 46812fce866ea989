package com.raltevo.simple

import android.view.View

/** Clear button of the choice dialog's search field: empties the field, which restores the list. */
class ClearSearchClickAction(private val dialog: LanguageChoiceDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.binding?.searchInput?.setText("")
    }
}

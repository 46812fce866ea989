package com.raltevo.simple

import android.view.View

/** Cancel text of the choice dialog's search: empties the field, drops focus and the keyboard. */
class CancelSearchClickAction(private val dialog: LanguageChoiceDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // With a null binding the click does nothing; text and focus stay.
        val input = dialog.binding?.searchInput ?: return
        hideSoftInput(input)
        input.setText("")
        input.clearFocus()
    }
}

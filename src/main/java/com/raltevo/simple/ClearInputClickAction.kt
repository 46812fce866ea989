/*
 * Empties and unfocuses the host dialog's search input, hides the keyboard, then hides the clicked
 * view.
 */
package com.raltevo.simple

import android.view.View

/**
 * 清空edit Action
 */
class ClearInputClickAction(val host: LanguageChoiceDialog) :
    (View) -> Unit {

    override fun invoke(self: View) {
        KeyboardUtils.hideKeyboard(self)
        host.binding?.searchInput?.setText("")
        host.binding?.searchInput?.clearFocus()
        self.setVisibility(View.GONE)
    }
}

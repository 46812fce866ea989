/*
 * Click callback that empties the dialog's edit text when a binding exists.
 */
package com.raltevo.simple

import android.view.View

class ClearEditTextAction(
    private val host: LanguageSelectDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        host.binding?.editText?.setText("")
    }
}

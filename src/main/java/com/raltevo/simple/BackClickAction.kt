/*
 * Click handler that dismisses the given language select dialog.
 */
package com.raltevo.simple

import android.view.View

class BackClickAction(
    private val dialog: LanguageSelectDialog
) : (View) -> Unit {

    override fun invoke(it: View) {
        dialog.dismiss()
    }
}

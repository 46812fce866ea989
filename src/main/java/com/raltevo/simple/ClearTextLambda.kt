/*
 * Click handler that empties the dialog's search input, if its binding exists.
 */
package com.raltevo.simple

import android.view.View

class ClearTextLambda(
    private val receiver: LanguageChoiceDialog
) : Function1<View, Unit> {
    override fun invoke(v: View) {
        receiver.binding?.searchInput?.setText("")
    }
}

/*
 * View click callback that dismisses the held language choice dialog.
 */
package com.raltevo.simple

import android.view.View

class DialogDismissAction(val dialog: LanguageChoiceDialog) : Function1<View, Unit> {
    override fun invoke(it: View) {
        dialog.dismiss()
    }

}

/*
 * Click callback that dismisses the wrapped dialog for any clicked view.
 */
package com.raltevo.simple

import android.view.View

class DismissDialogLambda(val dialog: AgreementDialog) : (View) -> Unit {
    override fun invoke(it: View) {
        dialog.dismiss()
    }
}

/*
 * On click, it runs the dialog's optional dismiss action first, then dismisses the dialog.
 */
package com.raltevo.simple

import android.view.View

/**
 * 取消点击 lambda
 */
class DismissClickLambda(
    val dialog: AgreementDialog
) : (View) -> Unit {
    override fun invoke(view: View) {
        dialog.dismissAction?.invoke()
        dialog.dismiss()
    }
}

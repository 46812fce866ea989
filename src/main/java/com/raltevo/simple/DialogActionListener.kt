package com.raltevo.simple

import android.view.View

/**
 * Buttons of [AgreementDialog2]: built with the dialog alone it is the cancel button of the login
 * warning (dismiss); built with the marker argument it is the agree button of the confirm dialog
 * (run the dialog's onDismiss action, then dismiss).
 */
class DialogActionListener private constructor(
    private val dialog: AgreementDialog2,
    private val agree: Boolean,
) : View.OnClickListener {

    constructor(dialog: AgreementDialog2) : this(dialog, false)

    constructor(dialog: AgreementDialog2, @Suppress("UNUSED_PARAMETER") marker: Any?) : this(dialog, true)

    override fun onClick(view: View?) {
        if (agree) {
            // Set before the action runs, so onDismiss already sees that the user agreed.
            dialog.userAgreed = true
            dialog.onDismiss?.invoke()
        }
        // Both buttons close the dialog; agree does so only after its action has run.
        dialog.dismiss()
    }
}

package com.raltevo.simple

import android.view.View

/** The retry button of [NetErrorDialog]: closes the dialog, then runs its retry action. */
class BannerChangeListener(private val dialog: NetErrorDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The dialog is dismissed before the retry runs, so a retry that fails again can show a
        // dialog anew.
        dialog.dismiss()
        dialog.retryAction.invoke()
    }
}

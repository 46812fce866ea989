package com.raltevo.simple

import android.view.View

/** The cancel button of [NetErrorDialog]: closes the dialog without retrying. */
class AdSubButtonClickListener(private val dialog: NetErrorDialog) : (View) -> Unit {
    override fun invoke(view: View) {
        // The clicked view is not used; dismissing is all it does.
        dialog.dismiss()
    }
}

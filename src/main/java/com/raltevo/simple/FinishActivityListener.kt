/*
 * Closes the given AliLoginActivity whenever invoked with a view, whichever view it is.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.login.AliLoginActivity

internal class FinishActivityListener(private val activity: AliLoginActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        activity.finish()
    }
}

package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.setting.LogoutActivity

/**
 * Back button of the account removal screen: closes it.
 */
class LogoutClickAction(private val activity: LogoutActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        // Nothing is cancelled or saved; leaving only closes the screen.
        activity.finish()
    }
}

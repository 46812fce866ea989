/*
 * Click handler that closes the auto-renewal management activity, whatever view was clicked.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

internal class BackClickHandler2(
    private val activity: ManageAutoRenewalActivity
) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

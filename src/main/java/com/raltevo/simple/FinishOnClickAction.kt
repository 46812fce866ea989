/*
 * Closes the given VIP status screen when it is invoked as a view click callback.
 */
package com.raltevo.simple

import android.view.View

import com.raltevo.simple.module.vip.VipStatusActivity

class FinishOnClickAction(private val activity: VipStatusActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        activity.finish()
    }
}

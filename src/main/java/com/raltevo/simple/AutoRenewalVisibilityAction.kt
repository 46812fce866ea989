/*
 * Callback that closes the activity's loading dialog if it is showing, then shows autoRenewalView
 * and hides otherView when the flag is true, and the reverse when it is false.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

class AutoRenewalVisibilityAction(val activity: ManageAutoRenewalActivity) : (Boolean) -> Unit {
    override fun invoke(isAutoRenewalMode: Boolean) {
        if (activity.getLoadingDialog().isShowing) {
            activity.getLoadingDialog().dismiss()
        }
        activity.binding?.autoRenewalView?.visibility = if (isAutoRenewalMode) View.VISIBLE else View.GONE
        activity.binding?.otherView?.visibility = if (isAutoRenewalMode) View.GONE else View.VISIBLE
    }
}

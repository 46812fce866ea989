/*
 * Handles the result of closing auto-renewal. On success it shows a toast and replaces the
 * activity's active-state view with its cancelled-state view; on failure it only shows a failure
 * toast. The dialog is dismissed in both cases, and views are skipped if the binding is missing.
 */
package com.raltevo.simple

import android.view.View
import androidx.fragment.app.DialogFragment
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

internal class AutoRenewalDialogResultHandler (
    private val activity: ManageAutoRenewalActivity,
    private val dialogFragment: DialogFragment,
) : (Boolean) -> Unit {
    override fun invoke(result: Boolean) {
        if (result) {
            ResourceToasts.showResourceToast(R.string.renewal_close_success)
            activity.binding?.activeStateView?.visibility = View.GONE
            activity.binding?.cancelledStateView?.visibility = View.VISIBLE
            dialogFragment.dismiss()
        } else {
            ResourceToasts.showResourceToast(R.string.renewal_close_fail)
            dialogFragment.dismiss()
        }
    }
}

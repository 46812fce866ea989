/*
 * Error callback for the auto-renewal screen that switches it from loading to the error state.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

class ManageAutoRenewalErrorHandler(
    private val activity: ManageAutoRenewalActivity,
) : (Throwable) -> Unit {

    /**
     * Any failure hides the content, shows the error view and shows a toast.
     */
    override fun invoke(e: Throwable) {
        val mode = ManageAutoRenewalActivity.DEFAULT_MODE
        val tag = activity.getLogTag()
        val msg = e.message
        // Dismissed only if showing. With a null binding, the view changes are skipped but the
        // toast still appears.
        if (activity.loadingDialog.isShowing) {
            activity.loadingDialog.dismiss()
        }
        activity.binding?.contentView?.visibility = View.GONE
        activity.binding?.errorView?.visibility = View.VISIBLE
        ToastUtils2.showResourceToast(2131821295)
    }
}

package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

class ManageAutoRenewalErrorHandler(
    private val activity: ManageAutoRenewalActivity,
) : (Throwable) -> Unit {

    /**
     * Any failure hides both the content and the error view and only shows a toast, so the screen
     * is left blank.
     */
    override fun invoke(e: Throwable) {
        val mode = ManageAutoRenewalActivity.DEFAULT_MODE
        val tag = activity.getLogTag()
        val msg = e.message
        if (activity.loadingDialog.isShowing) {
            activity.loadingDialog.dismiss()
        }
        activity.binding?.contentView?.visibility = View.GONE
        activity.binding?.errorView?.visibility = View.GONE
        ToastUtils2.showResourceToast(2131821295)
    }
}

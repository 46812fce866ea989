/*
 * Error callback for the subscription query: logs the message under the activity's tag and shows a
 * failure toast.
 */
package com.raltevo.simple

import com.raltevo.simple.module.multiple.ManageAutoRenewalActivity

class ManageAutoRenewalErrorHandler2(
    private val activity: ManageAutoRenewalActivity
) : (Throwable) -> Unit {
    override fun invoke(e: Throwable) {
        Logx.e(activity.getTag(), e.message)
        ToastHelper.showResourceToast(R.string.query_subscription_failed)
    }
}

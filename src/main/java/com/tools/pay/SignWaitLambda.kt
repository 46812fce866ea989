/*
 * Shows loading on the activity while the suspending pay-result check runs.
 */
package com.tools.pay

import android.app.Activity

internal class SignWaitLambda(private val activity: Activity) {
  suspend operator fun invoke() {
    PaySdk.showLoading(activity)
    DouGongPay.checkPayResult()
    PaySdk.hideLoading(activity)
  }
}

/*
 * Cancels the subscription shown by a SubInfoActivity and reports the result in a ConfirmDialog,
 * keeping the loading view up only around the server call. Success and the "H4041" message both
 * refresh the subscription state when the dialog is dismissed. Other failures pick their message
 * by selectedIndex, offering Alipay settings for 1 and the Huawei subscription page for 5.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.platform.Huawei
import com.tools.pay.ui.SubInfoActivity

internal suspend fun cancelSubscription(obj: SubInfoActivity) {
  PaySdk.showLoading(obj)
  // A missing or non-numeric subTitle yields 0, which selects cancellation by selectedIndex
  // instead of by id.
  val subId = obj.subTitle?.toLongOrNull() ?: 0L
  val response =
    if (subId > 0L) PaySdk.cancelSubscribeBySubId(subId)
    else PaySdk.cancelSubscribe(obj.selectedIndex)
  PaySdk.hideLoading(obj)

  if (response?.message?.isSuccess == true && response?.result == true) {
    ConfirmDialog(obj).setMessage(obj.getString(R.string.pay_sdk_cancel_sub_suc))
      .setPositiveButton(obj.getString(R.string.ok), null).apply { setOnDismissListener { obj.refreshSubState() } }
      .show()
  } else {
    when (response?.message?.messageInfo) {
      "H4041" -> {
        ConfirmDialog(obj).setMessage(obj.getString(R.string.pay_sdk_cancel_sub_doing))
          .setPositiveButton(obj.getString(R.string.ok), null).apply { setOnDismissListener { obj.refreshSubState() } }
          .show()
      }

      else -> {
        // Each branch only builds its dialog, and the trailing show() displays it; none of these
        // failure dialogs refreshes the state on dismiss.
        when (obj.selectedIndex) {
          1 -> {
            ConfirmDialog(obj).setMessage(obj.getString(R.string.pay_sdk_cancel_alipay_sub_fail))
              .setPositiveButton(obj.getString(R.string.pay_sdk_open_alipay)) {
                PaySdk.openAlipaySettingPage()
              }
          }

          5 -> {
            ConfirmDialog(obj).setMessage(obj.getString(R.string.pay_sdk_cancel_huawei_sub_fail))
              .setPositiveButton(obj.getString(R.string.pay_sdk_open_huawei)) {
                // Opened by reflection; failures are only logged.
                try {
                  // The field and method are static-style lookups on Huawei's class, so null is
                  // passed as the receiver for the field read.
                  val huawei = Huawei.javaClass.getField("INSTANCE").get(null)
                  Huawei.javaClass
                    .getDeclaredMethod("openSubscriptionPage", Activity::class.java, String::class.java)
                    .invoke(huawei, obj, null)
                } catch (e: Throwable) {
                  e.printStackTrace()
                }
              }
          }

          else -> {
            ConfirmDialog(obj).setMessage(obj.getString(R.string.pay_sdk_cancel_sub_fail_toast))
              .setPositiveButton(obj.getString(R.string.ok), null)
          }
        }.show()
      }
    }
  }
}

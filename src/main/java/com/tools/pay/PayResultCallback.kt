/*
 * Turns a payment platform's result into SDK side effects and the caller's optional callbacks for
 * one sku. On success it marks the subscription active at once, hides loading and queries the user
 * again a second later; on failure it picks a localized message and hands off to
 * PaySdk.onPayFailed.
 */
package com.tools.pay

import android.app.Activity
import com.tools.pay.entity.Sku
import com.tools.pay.platform.PayCallback
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 支付结果回调
 */
class PayResultCallback(
    private val activity: Activity?,
    private val onSuccessCallback: ((product: Sku) -> Unit)?,
    private val sku: Sku,
    private val onFailCallback: ((sku: Sku, code: Int, msg: String) -> Unit)?
) : PayCallback {

    override fun onSuccess() {
        Reporter.onEvent("pay_suc")
        // The subscription is marked active before the server confirms it; if userState holds
        // null, it stays null.
        PayService.userState.value = PayService.userState.value?.copy(isSubActive = 1)
        PaySdk.hideLoading(activity)
        //延迟一秒后重新查询用户信息
        PayService.scope.launch {
            delay(1000)
            PaySdk.queryUser()
        }
        onSuccessCallback?.invoke(sku)
    }

    /**
     * Only a null message is mapped: code -2 gives the user-cancel text, and any unlisted code
     * gives the generic failure text.
     */
    override fun onFail(code: Int, message: String?) {
        PaySdk.onPayFailed(
            activity, sku, code, message ?: when (code) {
                -10 -> {
                    PaySdk.context.getString(
                        R.string.pay_sdk_failed_not_install, PaySdk.getPayChannelAppName(
                            sku.payChannel
                        )
                    )
                }

                -4 -> {
                    PaySdk.context.getString(R.string.pay_sdk_failed_to_sign)
                }

                -2 -> {
                    PaySdk.context.getString(R.string.pay_sdk_failed_to_pay_user_cancel)
                }

                -3 -> {
                    PaySdk.context.getString(R.string.pay_sdk_failed_to_pay_no_order)
                }

                else -> {
                    PaySdk.context.getString(R.string.pay_sdk_failed_to_pay)
                }
            }, onFailCallback
        )
    }


}

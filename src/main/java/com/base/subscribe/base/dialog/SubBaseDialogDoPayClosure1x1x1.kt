/*
 * Handles a reported payment success. If the init listener asks for a VIP check, it fetches user
 * info; for a non-consumable product, a null or non-VIP user becomes a failure with code -1. In
 * every other case it shows the success toast and reports success. Each outcome fires the dialog's
 * event method before its handler.
 */
package com.base.subscribe.base.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

internal class SubBaseDialogDoPayClosure1x1x1(
    private val act: FragmentActivity,
    private val dialog: SubBaseDialog,
    private val product: ProductEntity,
    private val channel: Int,
) : (Sku) -> Unit {

    override fun invoke(sku: Sku) {
        val listener = SubInitManager.getInitListener()
        if (listener != null && listener.isCheckVipByXHService()) {
            UserManager.fetchUserInfo { userinfo ->
                if ((!product.isConsumeProduct() && (userinfo == null || !userinfo.isVip))) {
                    with(dialog.getString(R.string.string_pay_qurey_user_info_error)) {
                        dialog.onPayFailedEvent(product, channel, -1, this)
                        dialog.onPayFailed(-1, this)
                    }
                } else {
                    Toast.makeText(act, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
                    dialog.onPaySuccessEvent(product, channel)
                    dialog.onPaySuccess(product)
                }
            }
        } else {
            Toast.makeText(act, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            dialog.onPaySuccessEvent(product, channel)
            dialog.onPaySuccess(product)
        }
    }
}

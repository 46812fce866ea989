/*
 * Handles a successful payment from the retain dialog: with server-side VIP checking on, success
 * waits for the refreshed user info, otherwise the dialog is told at once.
 */
package com.base.subscribe.base.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.R
import com.base.subscribe.SubInitManager
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

/**
 * 支付成功回调
 */
internal class SubBaseRetainDialogDoPayClosure1x1x1(
        private val act: FragmentActivity,
        private val dialog: SubBaseRetainDialog,
        private val product: ProductEntity,
        private val channel: Int
) : (Sku) -> Unit {
    override fun invoke(it: Sku) {
        //校验vip 是否有效
        if (SubInitManager.getInitListener()?.isCheckVipByXHService == true) {
            UserManager.fetchUserInfo(SubBaseRetainDialogDoPayVipCallback(act, dialog, product, channel))
        } else {
            Toast.makeText(act, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            // The event is reported before the success hook, the same order the VIP check path
            // uses.
            dialog.onPaySuccessEvent(product, channel)
            dialog.onPaySuccess(product)
        }
    }
}

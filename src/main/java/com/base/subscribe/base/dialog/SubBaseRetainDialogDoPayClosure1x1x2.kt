/*
 * Handles a failed payment: picks the cancel or error text by code, shows it, then passes the
 * original code and message to the dialog's failure event and failure callback.
 */
package com.base.subscribe.base.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

internal class SubBaseRetainDialogDoPayClosure1x1x2(
        private val act: FragmentActivity,
        private val dialog: SubBaseRetainDialog,
        private val product: ProductEntity,
        private val channel: Int
) : (Sku, Int, String) -> Unit {
    override fun invoke(skus: Sku, errorCode: Int, msg: String) {
        //-2 表示用户取消支付
        val strId = if (errorCode == -2) {
            R.string.sub_str_vip_pay_cancel
        } else {
            R.string.str_vip_pay_error
        }
        Toast.makeText(act, strId, Toast.LENGTH_SHORT).show()
        dialog.onPayFailedEvent(product, channel, errorCode, msg)
        dialog.onPayFailed(errorCode, msg)
    }
}

/*
 * Handles a reported payment failure. It picks the cancel or error toast by code, then passes the
 * code and message unchanged to the dialog's failure event and then its failure handler.
 */
package com.base.subscribe.base.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

internal class SubBaseDialogDoPayClosure1x1x2(
    private val act: FragmentActivity,
    private val dialog: SubBaseDialog,
    private val product: ProductEntity,
    private val channel: Int,
) : (Sku, Int, String) -> Unit {

    override fun invoke(sku: Sku, code: Int, msg: String) {
        // -2 is the cancel code
        if (code == -2) {
            Toast.makeText(act, R.string.sub_str_vip_pay_cancel, Toast.LENGTH_SHORT).show()
        } else {
            // Every code other than -2 gets the generic error toast.
            Toast.makeText(act, R.string.str_vip_pay_error, Toast.LENGTH_SHORT).show()
        }
        dialog.onPayFailedEvent(product, channel, code, msg)
        dialog.onPayFailed(code, msg)
    }
}

/*
 * Handles a failed PaySdk payment by showing a cancel or error toast and passing the failure code
 * and message to the dialog callback.
 */
package com.base.subscribe.dialog

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

class PayFailureCallback(
    private val payType: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog
) : (Sku, Int, String) -> Unit {

    override fun invoke(sku: Sku, code: Int, msg: String) {
        // -2：用户取消支付
        val strId = if (code == -2)
            // Any code other than -2, such as -1, shows the generic pay error text.
            R.string.sub_str_vip_pay_cancel else R.string.str_vip_pay_error
        Toast.makeText(dialog.context, strId, Toast.LENGTH_SHORT).show()
        dialog.callback?.payFailed(product.createRealPayProductEntity(payType), code, msg)
    }
}

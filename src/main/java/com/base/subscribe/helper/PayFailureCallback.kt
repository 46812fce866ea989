/*
 * Handles a failed payment for one product: it shows a short toast, using the cancel message when
 * the code is -2 and the generic error otherwise, then passes the failure to the helper's
 * callback.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.tools.pay.entity.Sku

class PayFailureCallback(
    internal val index: Int,
    internal val activity: Activity,
    internal val product: ProductEntity,
    internal val helper: SubBaseHelper,
) : (Sku, Int, String) -> Unit {
    override fun invoke(sku: Sku, code: Int, msg: String) {
        val toastRes = if (code == -2) {
            R.string.sub_str_vip_pay_cancel
        } else R.string.str_vip_pay_error
        Toast.makeText(activity, toastRes, Toast.LENGTH_SHORT)
            .show()
        helper.subCallback?.payFailed(product.createRealPayProductEntity(index), code, msg)
    }
}

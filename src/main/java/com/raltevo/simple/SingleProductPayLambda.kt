/*
 * Payment result callback that shows a short toast: status code -2 gets the cancel message, and
 * every other code gets the generic payment error.
 */
package com.raltevo.simple

import android.widget.Toast
import com.base.subscribe.R
import com.tools.pay.entity.Sku

class SingleProductPayLambda(
    private val fragment: SingleProductFragment
) : (Sku, Int, String) -> Unit {
    override fun invoke(sku: Sku, statusCode: Int, detail: String) {
        val strResId = if (statusCode == -2) {
            R.string.sub_str_vip_pay_cancel
        } else {
            R.string.str_vip_pay_error
        }
        Toast.makeText(fragment.context, strResId, Toast.LENGTH_SHORT).show()
    }
}

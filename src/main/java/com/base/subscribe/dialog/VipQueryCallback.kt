/*
 * Turns a user lookup result into the dialog's payment outcome. A VIP user closes the dialog if it
 * is showing, gets a success toast, and is reported as a success. Any other result, including a
 * null user, is reported as a failure with code -1.
 */
package com.base.subscribe.dialog

import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.raltevo.simple.CommonUtils

class VipQueryCallback(
    private val payType: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog
) : (UserInfo?) -> Unit {

    override fun invoke(user: UserInfo?) {
        if (user?.isVip == true) {
            dialog.dialog?.apply {
                if (isShowing) {
                    // Dismissing with state loss allowed avoids an exception if the fragment state
                    // is already saved.
                    dialog.dismissAllowingStateLoss()
                }
            }
            Toast.makeText(dialog.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            CommonUtils.reportPaySuccess(payType)
            dialog.callback?.paySuccess(product.createRealPayProductEntity(payType))
        } else {
            // Falls back to an empty message when the fragment has no context.
            val msg = dialog.context?.getString(R.string.string_pay_qurey_user_info_error) ?: ""
            dialog.callback?.payFailed(product.createRealPayProductEntity(payType), -1, msg)
        }
    }
}

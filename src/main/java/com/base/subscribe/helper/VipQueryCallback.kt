/*
 * Decides the outcome after the user info query. A consumable product or a VIP user counts as
 * success: a toast is shown, the index is reported and paySuccess is called. Any other result goes
 * to payFailed.
 */
package com.base.subscribe.helper

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.raltevo.simple.CommonUtils

class VipQueryCallback(
    internal val index: Int,
    internal val activity: Activity,
    internal val product: ProductEntity,
    internal val helper: SubBaseHelper,
) : (UserInfo?) -> Unit {
    override fun invoke(info: UserInfo?) {
        if (product.isConsumeProduct() || info?.isVip == true) {
            Toast.makeText(activity, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            CommonUtils.reportPaySuccess(index)
            helper.subCallback?.paySuccess(product.createRealPayProductEntity(index))
        } else {
            // Failures from this path use code -1 with the query error text.
            val errorMsg = helper.activity.getString(R.string.string_pay_qurey_user_info_error)
            helper.subCallback?.payFailed(product.createRealPayProductEntity(index), -1, errorMsg)
        }

    }
}

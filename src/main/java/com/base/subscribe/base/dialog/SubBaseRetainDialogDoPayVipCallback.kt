/*
 * Completes a payment once the user info has been fetched again. A VIP user gets the success
 * toast, event and callback, while a null user or a non-VIP user counts as a failure.
 */
package com.base.subscribe.base.dialog

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

/**
 * vip 校验回调
 */
internal class SubBaseRetainDialogDoPayVipCallback(
        private val act: FragmentActivity,
        private val dialog: SubBaseRetainDialog,
        private val product: ProductEntity,
        private val channel: Int
) : (UserInfo?) -> Unit {
    override fun invoke(user: UserInfo?) {
        val vip = user?.isVip ?: false
        if (vip) {
            //vip 已经生效
            Toast.makeText(act, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT).show()
            dialog.onPaySuccessEvent(product, channel)
            dialog.onPaySuccess(product)
        } else {
            //查询vip 状态失败
            val failerMsg = dialog.getString(R.string.string_pay_qurey_user_info_error)
            Toast.makeText(act, failerMsg, Toast.LENGTH_SHORT).show()
            dialog.onPayFailedEvent(product, channel, -1, failerMsg)
            dialog.onPayFailed(-1, failerMsg)
        }
    }

}

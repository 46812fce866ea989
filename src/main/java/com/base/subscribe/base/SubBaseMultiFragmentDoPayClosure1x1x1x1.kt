/*
 * Callback run with the user info queried during payment. It decides whether the purchase counts
 * as successful and reports the outcome to the fragment twice, once as an event and once as a UI
 * callback.
 */
package com.base.subscribe.base

import com.base.subscribe.R
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo

/**
 *  支付时，查询用户信息的回调
 */
internal class SubBaseMultiFragmentDoPayClosure1x1x1x1(
    private val product: ProductEntity,
    private val fragment: SubBaseMultiFragment,
    private val channel: Int,
) : (UserInfo?) -> Unit {

    override fun invoke(userInfo: UserInfo?) {
        //消耗型商品不校验会员状态，其余商品需要用户已是会员
        if (product.isConsumeProduct() || (userInfo != null && userInfo.isVip)) {
            //支付成功
            fragment.onPaySuccessEvent(product, channel)
            fragment.onPaySuccess(product)
        } else {
            // A non-consumable product with null or non-VIP user info ends here, with code -1 and
            // the localized query-error message.
            val error = fragment.getString(R.string.string_pay_qurey_user_info_error)
            fragment.onPayFailedEvent(
                product, channel, -1, error
            )
            fragment.onPayFailed(-1, error)
        }
    }

}

package com.raltevo.simple

import android.app.Activity
import android.widget.Toast
import com.base.subscribe.PaySdkManager
import com.base.subscribe.R
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.bean.UserInfo
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.helper.VipQueryCallback
import com.tools.pay.entity.Sku

/**
 * One callback for three modes: 0 checks the fetched UserInfo after payment, 1 fetches user info
 * and then runs mode 0, 2 fetches through VipQueryCallback. In modes 1 and 2 the argument is
 * ignored.
 */
class VipPayLambda : (Any?) -> Unit {

    val mode: Int

    val productIndex: Int

    val product: ProductEntity

    val target: Any
    val payParam: Any

    /**
     * Here target must be a MultProductFragment and payParam a Sku; i picks mode 0 or 1.
     */
    constructor(
        productIndex: Int,
        product: ProductEntity,
        target: MultProductFragment,
        payParam: Sku,
        i: Int
    ) {
        mode = i
        this.payParam = payParam
        this.productIndex = productIndex
        this.product = product
        this.target = target
    }

    constructor(productIndex: Int, activity: Activity, product: ProductEntity, helper: SubBaseHelper) {
        mode = 2
        payParam = helper
        this.productIndex = productIndex
        this.product = product
        target = activity
    }

    override fun invoke(obj: Any?) {
        when(mode){

            0->{
                // A null or non-VIP user is reported through payFailed with code -1, even though
                // the payment itself succeeded.
                val userInfo = obj as UserInfo?
                if (null != userInfo && userInfo.isVip) {
                    target as MultProductFragment
                    // Dismiss only a showing dialog; state loss is allowed because this may run
                    // after the fragment saved its state.
                    if (null != target.exitDetainmentDialog) {
                        val dialog = target.exitDetainmentDialog!!.dialog
                        if (dialog != null && dialog.isShowing) {
                            target.exitDetainmentDialog?.dismissAllowingStateLoss()
                        }
                    }

                    Toast.makeText(target.context, R.string.str_vip_pay_suc, Toast.LENGTH_SHORT)
                        .show()
                    CommonUtils.reportPaySuccess(productIndex)
                    PaySdkManager.getShowPrice(payParam as Sku, NoOpStringConsumer)
                    MultProductFragment.showBuySuccessDialog(target, product)
                } else {
                    Logger2.log(
                        "MultProductFragment",
                        "pay() 支付成功，但是查询User信息却不是Vip"
                    )
                    target as MultProductFragment
                    target.subCallback?.payFailed(
                        target.source,
                        product.createRealPayProductEntity(productIndex),
                        -1,
                        "pay() 支付成功，但是查询User信息却不是Vip"
                    )
                }

            }
            1->{
                // Mode 0 receives the fetched UserInfo as obj.
                UserManager.fetchUserInfo(VipPayLambda(
                    productIndex,
                    product,
                    target as MultProductFragment,
                    payParam as Sku,
                    0
                ))
            }
            else->{
                UserManager.fetchUserInfo(
                    VipQueryCallback(
                        productIndex,
                        target as Activity,
                        product, payParam as SubBaseHelper
                    )
                )
            }
        }
    }
}

package com.raltevo.simple

import android.app.Activity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.helper.VipQueryCallback
import com.tools.pay.entity.Sku

/**
 * Runs after a purchase started by SubBaseHelper (mode 2): the user info is fetched again and
 * VipQueryCallback decides whether the payment counts as a success. The paid Sku is ignored.
 */
class VipPayLambda : (Sku) -> Unit {

    val mode: Int

    val productIndex: Int

    val product: ProductEntity

    val target: Any
    val payParam: Any

    // Modes 0 and 1 (the kit's MultProductFragment, a page of another version that stays out of the build) dropped.
    constructor(productIndex: Int, activity: Activity, product: ProductEntity, helper: SubBaseHelper) {
        mode = 2
        payParam = helper
        this.productIndex = productIndex
        this.product = product
        target = activity
    }

    override fun invoke(sku: Sku) {
        UserManager.fetchUserInfo(
            VipQueryCallback(
                productIndex,
                target as Activity,
                product, payParam as SubBaseHelper
            )
        )
    }
}

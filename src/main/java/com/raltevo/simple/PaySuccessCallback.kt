package com.raltevo.simple

import android.app.Activity
import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.helper.SubBaseHelper
import com.base.subscribe.helper.VipQueryCallback
import com.tools.pay.entity.Sku

/**
 * Runs after a purchase started by SubBaseHelper: the user info is fetched again and
 * VipQueryCallback decides whether the payment counts as a success.
 */
class PaySuccessCallback(
    private val index: Int,
    private val activity: Activity,
    private val product: ProductEntity,
    private val helper: SubBaseHelper,
) : (Sku) -> Unit {
    override fun invoke(sku: Sku) {
        UserManager.fetchUserInfo(VipQueryCallback(index, activity, product, helper))
    }
}

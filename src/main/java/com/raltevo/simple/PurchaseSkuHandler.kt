/*
 * Purchase callback that ignores the Sku and refreshes user info through a VipQueryCallback built
 * from the entry type, product and dialog.
 */
package com.raltevo.simple

import com.base.subscribe.UserManager
import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.dialog.BaseSubDialog
import com.base.subscribe.dialog.VipQueryCallback
import com.tools.pay.entity.Sku

class PurchaseSkuHandler(
    private val entryType: Int,
    private val product: ProductEntity,
    private val dialog: BaseSubDialog,
) : (Sku) -> Unit {
    override fun invoke(p1: Sku) {
        UserManager.fetchUserInfo(VipQueryCallback(entryType, product, dialog))
    }
}

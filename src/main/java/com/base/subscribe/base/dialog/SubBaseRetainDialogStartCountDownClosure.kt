/*
 * Starts a countdown for a sku tag. The remaining time comes from ProductDownTimeManager using the
 * product's interval, or 0 when the product has none, and the ticks go to the dialog's countdown
 * callback.
 */
package com.base.subscribe.base.dialog

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

internal class SubBaseRetainDialogStartCountDownClosure(
        private val product: ProductEntity,
        private val dialog: SubBaseRetainDialog
) : (String) -> Unit {
    override fun invoke(skuTag: String) {
        val count = ProductDownTimeManager.getAllRemainderTime(skuTag, product.external?.interval ?: 0)
        MyCountDownTimer(count, 10).start(SubBaseRetainDialogCountDownCallback(dialog))
    }
}

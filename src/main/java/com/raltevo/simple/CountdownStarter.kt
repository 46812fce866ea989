/*
 * Restarts the plan fragment's countdown for a SKU tag, replacing any running timer with a new one
 * sized from the product's interval.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity
import com.base.subscribe.manager.ProductDownTimeManager
import com.base.subscribe.utils.MyCountDownTimer

class CountdownStarter(
    private val owner: SubscribePlanFragment,
    private val product: ProductEntity
) : (String) -> Unit {
    override fun invoke(skuTag: String) {
        // Cancelling first stops the old timer before the new one starts.
        owner.countDownTimer?.cancel()
        owner.countDownTimer = MyCountDownTimer(
            ProductDownTimeManager.getAllRemainderTime(skuTag, product.external?.interval ?: 0)
        )
        owner.countDownTimer?.start(owner.countDownCallback)
    }
}

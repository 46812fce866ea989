package com.base.subscribe.base.adapter

import com.base.subscribe.bean.ProductEntity

/**
 * End of a product row's countdown, run on the main handler: hands the product to the adapter's
 * onTimeEnd callback.
 */
object ProductCountDownCallback {

    /**
     * JvmStatic lets Java call ProductCountDownCallback.handle directly. The cast is unchecked, so
     * a function taking another type fails with ClassCastException when invoked.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun handle(onTimeEnd: Function1<*, *>, product: ProductEntity) {
        (onTimeEnd as Function1<ProductEntity, Any?>).invoke(product)
    }
}

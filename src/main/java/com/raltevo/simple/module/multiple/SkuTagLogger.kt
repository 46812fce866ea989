/*
 * Callable object that takes a SKU tag string; its invoke body does nothing with it.
 */
package com.raltevo.simple.module.multiple

object SkuTagLogger : (String) -> Unit {
    override fun invoke(skuTag: String) {

    }
}

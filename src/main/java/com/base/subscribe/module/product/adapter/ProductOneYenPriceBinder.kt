/*
 * Writes the price with a ¥ prefix into the description view, e.g. "9.9" shows "¥9.9".
 */
package com.base.subscribe.module.product.adapter

class ProductOneYenPriceBinder(private val holder: ProductAdapter.ProductViewHolder) : (String) -> Unit {
    override fun invoke(showPrice: String) {
        holder.viewBinding.productDescribe.setText("¥$showPrice")
    }
}

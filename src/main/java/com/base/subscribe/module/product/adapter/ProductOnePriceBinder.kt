/*
 * Writes the given price string into the one-layout row's price view.
 */
package com.base.subscribe.module.product.adapter

class ProductOnePriceBinder(private val holder: ProductAdapter.ProductViewHolder) : (String) -> Unit {
    override fun invoke(showPrice: String) {
        holder.viewBinding.productPrice.setText(showPrice)
    }
}

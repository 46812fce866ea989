/*
 * Writes the given price string into the two-layout row's price view.
 */
package com.base.subscribe.module.product.adapter

class ProductTwoPriceBinder(private val holder: ProductAdapter.ProductTwoViewHolder) : (String) -> Unit {
    override fun invoke(showPrice: String) {
        holder.viewBinding.productPrice.setText(showPrice)
    }
}

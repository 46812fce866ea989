/*
 * Action that carries a product list, built on TimestampedAction.
 */
package com.raltevo.simple

import com.base.subscribe.bean.ProductEntity

class ProductsState(val products: List<ProductEntity>) : TimestampedAction()

package com.raltevo.simple

import com.tools.pay.entity.Sku

/**
 * Formats a Sku with the given price and hands the text to the block.
 */
class ProductLambda(
    private val state: Sku?,
    private val mutBlock: ((String) -> Any?)?
) : Function1<String, Any?> {
    override fun invoke(price: String): Any {
        // Builds name, price and skuType into one string; a null Sku makes both ends the text
        // "null".
        val s = "${state?.name}$price${state?.skuType}"
        mutBlock?.invoke(s)
        // Always returns Unit; the block's own result is dropped.
        return Unit
    }
}

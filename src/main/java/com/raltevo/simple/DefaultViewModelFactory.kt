/*
 * Supplies a new ApiHolder on each call, as a factory function.
 */
package com.raltevo.simple

internal object DefaultViewModelFactory:Function0<ApiHolder> {

    override fun invoke(): ApiHolder {
        return ApiHolder()
    }
}

/*
 * Applies a SKU list result to a multi-product view model, and posts UI states in order after each
 * refresh.
 */
package com.raltevo.simple

internal class SkuListResultCoroutine(
    private val skuList: List<Any?>?,
    private val viewModel: MultProductViewModel
) {
    suspend fun run() {
        // A null list skips the append and only refreshes, then posts a loading state.
        if (skuList == null) {
            viewModel.refreshProducts()
            viewModel.uiState.post(LoadingState(true))
            return
        }
        // Items are appended, not replaced, so repeated results build up in products.
        viewModel.products.addAll(skuList!!)
        resultCoroutine(10L)
        AppLogger.d("MultProductViewModel", "onResult() skuList = ${skuList.size}")
        viewModel.uiState.post(LoadingState(false))
        viewModel.refreshProducts()
        resultCoroutine(10L)
        viewModel.uiState.post(ProductsState(viewModel.products))
    }
}

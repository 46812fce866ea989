package com.raltevo.simple

/** The collect button's work failed: the star keeps its old state. */
class CollectErrorCallback(
    private val isCollected: Boolean,
    private val viewModel: HomeTextTranslationViewModel
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        viewModel.uiState.post(UiEvent.ShowCollectResultEvent(!isCollected))
    }
}

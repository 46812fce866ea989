package com.raltevo.simple

class TextTranslationErrorHandler(
    val invertResult: Boolean,
    val viewModel: HomeTextTranslationViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // The star goes back to the state before the click: a failed collect (invertResult true)
        // posts false, a failed removal posts true, whatever the Throwable is.
        if (invertResult) viewModel.uiState.post(
            UiEvent.ShowCollectResultEvent(
                false
            )
        ) else viewModel.uiState.post(
            UiEvent.ShowCollectResultEvent(
                true
            )
        )
    }
}

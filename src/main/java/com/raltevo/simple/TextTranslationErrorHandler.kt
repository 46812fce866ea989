package com.raltevo.simple

class TextTranslationErrorHandler(
    val invertResult: Boolean,
    val viewModel: HomeTextTranslationViewModel,
) : Function1<Throwable, Unit> {
    override fun invoke(it: Throwable) {
        // When invertResult is true, loading = false is posted; otherwise loading = true is
        // posted, whatever the Throwable is.
        if (invertResult) viewModel.uiState.post(
            TextTranslationUiEvent.TranslationLoadEvent(
                loading = false
            )
        ) else viewModel.uiState.post(
            TextTranslationUiEvent.TranslationLoadEvent(
                loading = true
            )
        )
    }
}

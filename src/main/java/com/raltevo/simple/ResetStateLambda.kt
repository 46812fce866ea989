/*
 * Posts a hide-loading event to the view model's UI state when invoked.
 */
package com.raltevo.simple

/**
 * 重置状态
 */
class ResetStateLambda(
    val presenter: HomeTextTranslationViewModel
) : () -> Unit {
    override fun invoke() {
        presenter.uiState.post(UiEvent.ShowLoadingEvent(false))
    }
}

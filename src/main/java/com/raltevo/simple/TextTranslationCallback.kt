/*
 * When isCollect is true, runs collectSuccess in the view model's viewModelScope; otherwise posts
 * a failed ShowCollectResultEvent to uiState.
 */
package com.raltevo.simple

import androidx.lifecycle.viewModelScope

internal class TextTranslationCallback(
    private val isCollect: Boolean,
    private val viewModel: HomeTextTranslationViewModel
) : (Unit) -> Unit {
    override fun invoke(p1: Unit) {
        if (isCollect) {
            CoroutineLauncher.launch(viewModel.viewModelScope, block = { collectSuccess(viewModel) })
        } else {
            viewModel.uiState.post(UiEvent.ShowCollectResultEvent(false))
        }
    }
}

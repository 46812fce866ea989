/*
 * Sends whether translation history exists, with the recent entries the repository returns, to the
 * view model's UI state as a single history-list event.
 */
package com.raltevo.simple

import com.raltevo.simple.database.bean.TextTransHistoryBean

class LoadHistoryAction2(private val viewModel: HomeTextTranslationViewModel) {
    fun run() {
        val uiState = viewModel.getUiState()
        val hasHistory = TextHistoryRepo.hasHistory()
        val histories: List<TextTransHistoryBean> = TextHistoryRepo.getRecentTen()
        val event: UiEvent = UiEvent.ShowHistoryListEvent(hasHistory, histories)
        uiState.send(event)
    }
}

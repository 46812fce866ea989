/*
 * Posts a collect-result event, suspends 100 ms, then posts a success toast, so the toast always
 * follows the result event.
 */
package com.raltevo.simple

import kotlinx.coroutines.delay

suspend fun collectSuccess(homeTextTranslationViewModel: HomeTextTranslationViewModel) {
    homeTextTranslationViewModel.uiState.post(UiEvent.ShowCollectResultEvent(true))
    delay(100L)
    homeTextTranslationViewModel.uiState.post(
        UiEvent.ShowToastEvent(
            ResourceUtils.getString(
                R.string.ts_trans_collect_success
            )
        )
    )
}

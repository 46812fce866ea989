/*
 * Reads TextHistoryRepo's hasHistory flag and getRecentTen list and posts both to the owner's
 * uiState as one ShowHistoryListEvent.
 */
package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

class HistoryLoadSuspendLambda(val owner: HomeTextTranslationViewModel) : suspend (CoroutineScope) -> Unit {
    // 读取历史记录并发送给界面
    override suspend fun invoke(scope: CoroutineScope) {
        owner.uiState.post(
            UiEvent.ShowHistoryListEvent(
                TextHistoryRepo.hasHistory(),
                list = TextHistoryRepo.getRecentTen()
            )
        )
    }
}

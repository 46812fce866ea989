package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/** After the page is cleared for a new text, the history list is shown again. */
class ReplaceClickCoroutine(
    private val viewModel: HomeTextTranslationViewModel,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshHistoryState()
    }
}

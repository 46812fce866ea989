package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/**
 * Once the input loses focus, or the page is cleared for a new text, the history list is shown
 * again.
 */
class FocusLostCoroutine(
    private val viewModel: HomeTextTranslationViewModel,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    /**
     * Neither the scope nor the continuation is used.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshHistoryState()
    }
}

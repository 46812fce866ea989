package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/** Once the input loses focus, the history list under it is shown again. */
class FocusLostCoroutine(
    private val viewModel: HomeTextTranslationViewModel,
    private val continuation: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.refreshHistoryState()
    }
}

package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/** Tells the user when the choice dialog's language list could not be loaded (state -1). */
class LanguageStateCollector(private val dialog: LanguageChoiceDialog) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only -1 raises a toast, once for each emission of it; every other state is ignored.
        dialog.viewModel.loadState.collect { state ->
            if (state == -1) {
                ToastHelper.showResourceToast(R.string.get_language_list_failed)
            }
        }
    }
}

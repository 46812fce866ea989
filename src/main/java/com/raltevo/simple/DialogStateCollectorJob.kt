/*
 * Feeds the view model's UI state into StateEventHandler while the dialog's lifecycle allows,
 * skipping repeated equal states; nothing is collected when the view model is null.
 */
package com.raltevo.simple

import androidx.lifecycle.flowWithLifecycle
import kotlinx.coroutines.flow.distinctUntilChanged

class DialogStateCollectorJob(private val dialog: LanguageSelectDialog) {

    suspend fun collectState() {
        dialog.viewModel?.uiState
            ?.flowWithLifecycle(dialog.lifecycle)
            ?.distinctUntilChanged()
            ?.collect(StateEventHandler(dialog))
    }
}

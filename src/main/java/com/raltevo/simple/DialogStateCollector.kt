/*
 * Restarts collection of the dialog's UI state each time its lifecycle reaches CREATED, and
 * cancels it when the lifecycle falls below that state.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class DialogStateCollector(private val dialog: LanguageSelectDialog) {

    suspend fun start() {
        dialog.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            DialogStateCollectorJob(dialog).collectState()
        }
    }
}

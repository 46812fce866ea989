/*
 * Feeds language lists from the dialog's view model into its adapter, collecting while the dialog
 * is at least CREATED and restarting collection each time it returns there.
 */
package com.raltevo.simple

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle

class LanguageLifecycleLauncher(private val owner: LanguageChoiceDialog) {
    suspend fun launch() {
        owner.lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
            owner.viewModel.languages.collect { data ->
                data?.forEach {
                    // Case-insensitive match; entries that don't match keep their existing
                    // selected value.
                    if (it.language.lowercase() == owner.selectedCode.lowercase()) {
                        it.selected = 1
                    }
                }
                if (data != null) {
                    owner.languageAdapter?.setItems(data)
                }
            }
        }
    }
}

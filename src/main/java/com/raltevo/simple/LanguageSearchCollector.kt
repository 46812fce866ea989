package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the choice dialog's search results: state 0 (no match) empties the list, any other state
 * shows the posted list; the recent-languages header shows only while no search is on.
 */
class LanguageSearchCollector(private val dialog: LanguageChoiceDialog) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        dialog.viewModel.searchResult.collect { data ->
            if (data == null) return@collect
            val searching = dialog.binding?.searchInput?.text?.isNotEmpty() == true
            dialog.headerLayout?.visibility = if (searching) android.view.View.GONE else android.view.View.VISIBLE
            dialog.languageAdapter?.setItems(if (data.state == 0) emptyList() else data.list.orEmpty())
        }
    }
}

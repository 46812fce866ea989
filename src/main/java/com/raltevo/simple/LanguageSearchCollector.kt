package com.raltevo.simple

import kotlinx.coroutines.CoroutineScope

/**
 * Shows the choice dialog's search results: state 0 (no match) empties the list, state -1 (the
 * search field emptied) shows the whole loaded list again, any other state shows the posted list;
 * the recent-languages header shows only while no search is on.
 */
class LanguageSearchCollector(private val dialog: LanguageChoiceDialog) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Collects until the scope is cancelled; null emissions are skipped.
        dialog.viewModel.searchResult.collect { data ->
            if (data == null) return@collect
            // The header follows the search field's text, not the state: any text hides it.
            val searching = dialog.binding?.searchInput?.text?.isNotEmpty() == true
            dialog.headerLayout?.visibility = if (searching) android.view.View.GONE else android.view.View.VISIBLE
            // For state -1, an empty list shows when no languages are loaded yet.
            val list = when (data.state) {
                0 -> emptyList()
                -1 -> dialog.viewModel.languages.value.orEmpty()
                else -> data.list.orEmpty()
            }
            dialog.languageAdapter?.setItems(list)
        }
    }
}

package com.raltevo.simple

import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope

/**
 * Search of the text page picker: keeps the loaded languages whose name holds the query, ignoring
 * case. No match shows the load-failed view; a match hides it and shows the matches.
 */
class LanguageSearchCoroutine(
    private val viewModel: LanguageViewModel2,
    private val content: String?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // A null query is searched as empty, which every name contains, so the whole list is kept.
        val keyword = content.orEmpty().lowercase()
        val result = ArrayList<Language>()
        // Matches keep the order of the loaded list.
        for (language in viewModel.languages) {
            if (language.name.lowercase().contains(keyword)) {
                result.add(language)
            }
        }
        // Loading(true) here shows the load-failed view and leaves the list as it was.
        if (result.isEmpty()) {
            viewModel.uiStateFlow.setState(LanguageState.Loading(isLoading = true))
        } else {
            viewModel.uiStateFlow.setState(LanguageState.Loading(isLoading = false))
            viewModel.uiStateFlow.setState(LanguageState.ShowToast(isShowPleaseWait = false))
            viewModel.uiStateFlow.setState(LanguageState.LanguagesLoadedState(result))
        }
    }
}

package com.raltevo.simple

import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope

/**
 * Hands a loaded language list to the list view model: the list is copied so the view model's
 * copy stays apart from the shared cache, then posted.
 */
class LanguageLoadCoroutine(
    private val languages: List<Language>,
    private val viewModel: LanguageListViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The copy keeps later changes to the cached list from reaching what was posted.
        viewModel.languages.post(ArrayList(languages))
    }
}

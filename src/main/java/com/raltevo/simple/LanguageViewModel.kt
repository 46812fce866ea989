/*
 * Keeps the list of languages and a state flow of language UI states, and turns two kinds of
 * actions into background jobs. An init action records the action's mode in selectedIndex, clears
 * the cached list and launches a coroutine built from the action's language code, check flag and
 * list. A search action cancels the previous search. An empty query emits loading off, a toast
 * flag and the cached list; any other query launches a search coroutine. Both jobs are cancelled
 * when the view model is cleared.
 */
package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LanguageViewModel(app: Application) : AndroidViewModel(app) {
    /**
     * The state starts as a loaded state holding an empty list, so collectors have a value before
     * any action arrives.
     */
    val mutableUiState: MutableStateFlow<LanguageState> =
        UiEventFlow(LanguageState.LanguagesLoadedState(ArrayList()))
    val uiState: StateFlow<LanguageState> = mutableUiState.asStateFlow()

    var translateJob: Job? = null
    var searchJob: Job? = null

    /**
     * Holds -1 until the first init action replaces it with that action's mode value.
     */
    var selectedIndex: Int = -1
    /**
     * Emitted as-is when the search text is empty, so clearing the query shows this list again.
     */
    val languages = mutableListOf<Language>()

    @Suppress("UNCHECKED_CAST")
    fun onAction(viewAction: LanguageQueries) {
        when (viewAction) {
            is LanguageQueries.InitDataAction -> {
                val value = viewAction.mode
                val language = viewAction.selectedLanguageCode
                val isSourceLanguage = viewAction.isNeedCheckLanguage
                val languages = viewAction.list
                selectedIndex = value
                this.languages.clear()
                translateJob = viewModelScope.launch(
                    block = TranslateCoroutine(
                        this,
                        isSourceLanguage,
                        language,
                        languages,
                        null
                    ) as (suspend CoroutineScope.() -> Unit)
                )
            }

            is LanguageQueries.SearchAction -> {
                val content = viewAction.content
                // Cancelling before the empty check stops an older search from delivering results
                // after the query is cleared.
                searchJob?.cancel()
                // True for both null and zero-length text.
                if (TextUtils.isEmpty(content)) {
                    mutableUiState.tryEmit(LanguageState.Loading(false))
                    mutableUiState.tryEmit(LanguageState.ShowToast(true))
                    mutableUiState.tryEmit(LanguageState.LanguagesLoadedState(this.languages))
                    return
                }

                searchJob = viewModelScope.launch(
                    block = LanguageSearchLambda(
                        this,
                        content
                    ) as (suspend CoroutineScope.() -> Unit)
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        translateJob?.cancel()
        searchJob?.cancel()
    }
}

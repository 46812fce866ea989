/*
 * Manages the state of a language picker. An init action records the mode and launches a coroutine
 * that loads the languages. A search action cancels any earlier search, then either republishes
 * the cached list or starts a filtering coroutine. Every result is pushed into uiStateFlow, which
 * views read through uiState. markSelectedLanguage flags one entry and posts the list to the main
 * handler a moment later. Both jobs are cancelled when the view model is cleared.
 */
package com.raltevo.simple

import android.app.Application
import android.text.TextUtils
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class LanguageViewModel2(app: Application) : AndroidViewModel(app) {
    /**
     * Stays -1 until an init action sets it, and isLanguageLocked compares it against the
     * source-language constant.
     */
    var mode = -1
    var loadJob: TaskJob? = null
    var searchJob: TaskJob? = null
    val uiStateFlow: MutableUiStateFlow<LanguageState> =
        UiEventFlow(LanguageState.LanguagesLoadedState(ArrayList()))
    val languageHelper = LanguageRepository2()
    val languages = mutableListOf<Language>()
    @JvmField
    val uiState: UiStateFlow<LanguageState> = uiStateFlow.asStateFlow()

    fun dispatchViewAction(viewAction: LanguageQueries) {
        if (viewAction is LanguageQueries.InitDataAction) {
            mode = viewAction.mode
            val selectedLanguage = viewAction.selectedLanguageCode
            val needCheckLanguage = viewAction.isNeedCheckLanguage
            val list = viewAction.list
            // Entries from an earlier init are dropped before the new load starts, and
            // loadLanguages gets its own mutable copy of the list it was passed.
            languages.clear()
            loadJob = viewModelScope.launch { loadLanguages(needCheckLanguage, selectedLanguage, list.toMutableList()) }
        } else if (viewAction is LanguageQueries.SearchAction) {
            val content: String? = viewAction.content
            // The previous search is cancelled first, so only the coroutine for the latest query
            // can go on to publish results.
            searchJob?.cancel()
            // A null or empty query ends loading, shows the toast state and then republishes the
            // cached list, in that order, without starting a coroutine.
            if (TextUtils.isEmpty(content)) {
                uiStateFlow.setState(LanguageState.Loading(isLoading = false))
                uiStateFlow.setState(LanguageState.ShowToast(isShowPleaseWait = true))
                uiStateFlow.setState(LanguageState.LanguagesLoadedState(languages))
            } else {
                searchJob = viewModelScope.launch(block = LanguageSearchCoroutine(this, content))
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        loadJob?.cancel()
        searchJob?.cancel()
    }

    /** The language marked selected in the loaded list, reported when the sheet is confirmed. */
    fun getConfirmAction(): Language? = languages.firstOrNull { it.isSelected() }

    fun isLanguageLocked(currentSelected: Boolean): Boolean {
        // The lock applies only to the source-language list and the current selection.
        return this.mode == ConstantMMKV.SOURCE_LANGUAGE && currentSelected
    }

    /**
     * TextUtils.equals treats two nulls as equal. For example, "en" over [en, fr] sets selected to
     * 1 and 0, and a code that matches nothing leaves every entry at 0.
     */
    fun markSelectedLanguage(selectedLanguages: String?, languages: List<Language>) {
        for (element in languages) {
            if (TextUtils.equals(selectedLanguages, element.language)) {
                element.selected = 1
            } else {
                element.selected = 0
            }
        }
        // The list is published from the main handler about 10 ms later rather than on the calling
        // thread.
        MainHandlerHolder.handler.postDelayed(
            Runnable {
                this@LanguageViewModel2.uiStateFlow.setState(
                    LanguageState.ResultMethodState(
                        languages
                    )
                )
            },
            10
        )
    }
}

/*
 * Supplies the language list and keyword search for a language picker, publishing results through
 * three EventChannels. loadLanguages picks its source by the caller's page tag: fixed voice or
 * document lists copied from LanguageRepository, otherwise the LanguageHelper cache, which is
 * fetched first when empty. Work runs in viewModelScope, so it stops when the ViewModel is
 * cleared.
 */
package com.raltevo.simple

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import com.raltevo.simple.dialog.language.SearchData
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class LanguageListViewModel : ViewModel() {
    val repository = LanguageRepository2()
    /**
     * Holds the running search job, so handleClick can cancel it.
     */
    var source: Job? = null
    val languages: EventChannel<List<Language>> = EventChannels.create(null)
    val loadState: EventChannel<Int> = EventChannels.create(null)
    val searchResult: EventChannel<SearchData> = EventChannels.create(null)
    /**
     * Searches the loaded list for the keyword; the newest search replaces a running one.
     */
    fun handleClick(keyword: String) {
        source?.cancel()
        source = viewModelScope.launch(block = SearchCoroutine(this, keyword.lowercase()))
    }

    fun loadLanguages(fromPage: String) {
        if (fromPage == "from_page_sim_voice") {
            val list = ArrayList<Language>()
            // Each entry is rebuilt as a new Language from its language and name fields.
            for (language in LanguageRepository.allLanguages) {
                list.add(
                    Language(
                        language.language,
                        language.name
                    )
                )
            }
            languages.post(list)
        } else if (fromPage == "from_page_document") {
            val list = ArrayList<Language>()
            for (language in LanguageRepository.documentLanguages) {
                list.add(
                    Language(
                        language.language,
                        language.name
                    )
                )
            }
            languages.post(list)
        } else {
            // When the cache is empty, the list is fetched with the lowercased system language
            // code, and LanguageLoadCallback receives the result.
            if (LanguageHelper.getInstance().isEmpty()) {
                viewModelScope.launch {
                    val t = LanguageCodeUtils.getSystemLanguageCode().lowercase()
                    repository.fetchLanguages(t, LanguageLoadCallback(this@LanguageListViewModel))
                }
            } else {
                // A cached list goes to LanguageLoadCoroutine and is not fetched again.
                val languages = LanguageHelper.getInstance().languages
                viewModelScope.launch(
                    block = LanguageLoadCoroutine(languages, this@LanguageListViewModel)
                )
            }
        }
    }
}

package com.raltevo.simple

import android.text.TextUtils
import androidx.lifecycle.viewModelScope
import com.raltevo.simple.bean.Language
import kotlinx.coroutines.launch

/**
 * Completes a language load after a remote fetch. Built for LanguageViewModel2 it completes
 * loadLanguages, repeating the cached path's steps on the fetched list; built for
 * LanguageListViewModel (vq) it posts load states and hands the list to LanguageLoadCoroutine.
 */
class LanguageLoadCallback private constructor(
    private val viewModel: LanguageViewModel2?,
    private val includeAllOption: Boolean,
    private val selectedLangCode: String?,
    private val languages: MutableList<Language>?,
    private val vq: LanguageListViewModel?
) : LanguageRepository2.LanguageFetchCallback {

    constructor(
        viewModel: LanguageViewModel2,
        includeAllOption: Boolean,
        selectedLangCode: String?,
        languages: MutableList<Language>
    ) : this(viewModel, includeAllOption, selectedLangCode, languages, null)

    constructor(vq: LanguageListViewModel) : this(null, false, null, null, vq)

    /**
     * For vq, state 0 is posted before the list is processed.
     */
    override fun onSuccess(languages: List<Language>) {
        if (vq != null) {
            vq.loadState.post(0)
            vq.viewModelScope.launch(
                block = LanguageLoadCoroutine(languages, vq)
            )
            return
        }
        val viewModel = viewModel ?: return
        // Appends to the existing list without clearing it, so a repeat success adds duplicates.
        viewModel.languages.addAll(languages)
        if (viewModel.isLanguageLocked(includeAllOption)) {
            viewModel.languages.add(
                0, LanguageHelper.getInstance()
                    .createLanguage("-1", AppContextHolder.getString(R.string.detected_language))
            )
        }
        // Loading is turned off before the loaded state is posted, so observers see the loading
        // end first.
        viewModel.uiStateFlow.value = LanguageState.LoadingState(false)
        for (languageInfo2 in viewModel.languages) {
            languageInfo2.selected = if (TextUtils.equals(
                    selectedLangCode, languageInfo2.language
                )
            ) 1 else 0
        }
        viewModel.uiStateFlow.value = LanguageState.LanguagesLoadedState(viewModel.languages)
        // Passes the caller's list held by this callback, not the fetched parameter that shadows
        // it.
        viewModel.markSelectedLanguage(selectedLangCode, this.languages.orEmpty())
    }

    /**
     * An empty result posts nothing, so observers keep their previous state.
     */
    override fun onEmpty() {
    }

    /**
     * LoadingState(true) is posted after the toast; for vq the state is -1.
     */
    override fun onError() {
        if (vq != null) {
            vq.loadState.post(-1)
            return
        }
        ToastHelper.showResourceToast(R.string.get_language_list_failed)
        viewModel?.uiStateFlow?.value = LanguageState.LoadingState(true)
    }
}

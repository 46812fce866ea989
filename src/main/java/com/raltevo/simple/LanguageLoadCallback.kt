package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.Language

/**
 * Completes loadLanguages after a remote fetch, repeating the cached path's steps on the fetched
 * list.
 */
class LanguageLoadCallback(
    private val viewModel: LanguageViewModel2,
    private val includeAllOption: Boolean,
    private val selectedLangCode: String?,
    private val languages: MutableList<Language>
) : LanguageFetchCallback {

    override fun onSuccess(languages: List<Language>) {
        // Appends to the existing list without clearing it, so a repeat success adds duplicates.
        viewModel.languageList.addAll(languages)
        if (viewModel.includeAllOption(includeAllOption)) {
            viewModel.languageList.add(
                0, LanguageHelper.getInstance()
                    .createLanguage("-1", AppContextHolder.getString(R.string.detected_language))
            )
        }
        // Loading is turned off before the loaded state is posted, so observers see the loading
        // end first.
        viewModel.state.value = LanguageState.LoadingState(false)
        for (languageInfo2 in viewModel.languageList) {
            languageInfo2.selected = if (TextUtils.equals(
                    selectedLangCode, languageInfo2.language
                )
            ) 1 else 0
        }
        viewModel.state.value = LanguageState.LanguagesLoadedState(viewModel.languageList)
        // Passes the caller's list held by this callback, not the fetched parameter that shadows
        // it.
        viewModel.setSelectedLanguageIfNeeded(selectedLangCode, this.languages)
    }

    override fun onEmpty() {
    }

    /**
     * LoadingState(true) is posted after the toast.
     */
    override fun onError() {
        ToastUtils.showResourceToast(R.string.get_language_list_failed)
        viewModel.state.value = LanguageState.LoadingState(true)
    }
}

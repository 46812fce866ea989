/*
 * Fills a language view model's list from the LanguageHelper cache. If the cache is empty, it
 * starts a fetch by the lowercased system language code and returns at once, leaving
 * LanguageLoadCallback to finish.
 */
package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.Language

suspend fun LanguageViewModel2.loadLanguages(
    includeAllOption: Boolean,
    selectedLangCode: String?, languages: MutableList<Language>
) {
    if (LanguageHelper.getInstance().isEmpty()) {
        val country = LanguageCodeUtils.getSystemLanguageCode()
        languageHelper.fetchLanguages(
            country.lowercase(),
            LanguageLoadCallback(this, includeAllOption, selectedLangCode, languages)
        )
        return
    }
    this.languages.addAll(LanguageHelper.getInstance().languages)
    if (isLanguageLocked(includeAllOption)) {
        this.languages.add(
            0, LanguageHelper.getInstance()
                .createLanguage("-1", AppContextHolder.getString(R.string.detected_language))
        )
    }
    // TextUtils.equals treats two nulls as equal, so only entries matching selectedLangCode, the
    // "-1" entry included, get selected = 1.
    for (languageInfo2 in this.languages) {
        if (TextUtils.equals(selectedLangCode, languageInfo2.language)) {
            languageInfo2.selected = 1
        } else {
            languageInfo2.selected = 0
        }
    }
    uiStateFlow.value = LanguageState.LanguagesLoadedState(this.languages)
    markSelectedLanguage(selectedLangCode, languages)

}

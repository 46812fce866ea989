package com.raltevo.simple

import android.text.TextUtils
import com.raltevo.simple.bean.Language

suspend fun LanguageViewModel2.loadLanguages(
    includeAllOption: Boolean,
    selectedLangCode: String?, languages: MutableList<Language>
) {
    // With no cached languages, the list is fetched and LanguageLoadCallback does the rest, so
    // this call returns early.
    if (LanguageHelper.getInstance().isEmpty()) {
        val country = getCountry()
        repository.fetchLanguages(
            country.lowercase(),
            LanguageLoadCallback(this, includeAllOption, selectedLangCode, languages)
        )
        return
    }
    languageList.addAll(LanguageHelper.getInstance().languages)
    // The "detected language" entry uses code "-1" and goes at index 0 so it always leads the
    // list.
    if (includeAllOption(includeAllOption)) {
        languageList.add(
            0, LanguageHelper.getInstance()
                .createLanguage("-1", AppContextHolder.getString(R.string.detected_language))
        )
    }
    // Exactly one item, or none when selectedLangCode is null or unmatched, ends up with selected
    // = 1.
    for (languageInfo2 in languageList) {
        if (TextUtils.equals(selectedLangCode, languageInfo2.language)) {
            languageInfo2.selected = 1
        } else {
            languageInfo2.selected = 0
        }
    }
    state.value = LanguageState.LanguagesLoadedState(languageList)
    setSelectedLanguageIfNeeded(selectedLangCode, languages)

}

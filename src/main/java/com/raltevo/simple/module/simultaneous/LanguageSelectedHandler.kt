/*
 * Stores a language picked in the choice dialog as the fragment's selected or default language,
 * chosen by useSelected, then refreshes the matching label.
 */
package com.raltevo.simple.module.simultaneous

import com.raltevo.simple.LanguageChoiceDialog
import com.raltevo.simple.bean.Language

class LanguageSelectedHandler(
    private val useSelected: Boolean,
    private val fragment: SimultaneousTranslationFragment,
) : LanguageChoiceDialog.OnLanguageSelectedListener {
    /**
     * The checked flag is ignored, so every selection is applied.
     */
    override fun onSelected(checked: Boolean, bean: Language) {
        val language = bean

        if (useSelected) {
            fragment.selectedLanguage = language
        } else {
            fragment.defaultLanguage = language
        }

        fragment.updateLanguageLabel(useSelected, language)
    }
}

/*
 * Handles a picked source language: it saves the language on the fragment, then shows its name in
 * the label when the binding exists.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment

class SourceLanguageObserver(private val fragment: SimultaneousTranslationFragment) : Function1<Language, Unit> {
    override fun invoke(language: Language) {
        fragment.selectedLanguage = language
        fragment.binding?.tvSrcLang?.text = language.name
    }
}

/*
 * Applies a picked source language to the voice translation fragment: it stores the language,
 * shows its name and refreshes the hint text.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/**
 * 源语言选中 lambda
 */
class LanguageSelectedLambda(
    val fragment: VoiceTranslationFragment
) : (Language) -> Unit {
    override fun invoke(language: Language) {
        fragment.sourceLanguage = language
        fragment.binding?.languageLabel?.text = language.name
        // The hint entry is looked up in VoiceLanguages.LANGUAGES by language.language.
        fragment.updateHintText(VoiceLanguages.LANGUAGES[language.language], true)
    }
}

/*
 * Stores the chosen target language on the fragment, shows its name in the label when a binding
 * exists, and refreshes the hint from the VoiceLanguages entry for its code.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.voice.VoiceTranslationFragment

class LanguageSelectedAction(val fragment: VoiceTranslationFragment) : Function1<Language, Unit> {
    override fun invoke(bean: Language) {
        fragment.targetLanguage = bean
        val languageText = fragment.binding?.languageText
        languageText?.setText(fragment.targetLanguage.name)
        fragment.updateHintText(VoiceLanguages.LANGUAGES.get(bean.language), false)
    }
}

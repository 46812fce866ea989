package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.simultaneous.SimultaneousTranslationFragment
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/**
 * Takes a newly chosen language on the page that owns it: on the voice page as its source or
 * target language, on the simultaneous page as the target language. A null value is ignored.
 */
class TargetLanguageObserver private constructor(
    private val owner: Any,
    private val isSource: Boolean
) : (Any?) -> Unit {

    /**
     * isSource picks which of the voice page's two languages this observer sets; false means the
     * target.
     */
    constructor(fragment: VoiceTranslationFragment, isSource: Boolean = false) : this(fragment as Any, isSource)

    constructor(fragment: SimultaneousTranslationFragment) : this(fragment as Any, false)

    override fun invoke(value: Any?) {
        // Anything that is not a Language, null included, is dropped without touching the page.
        val language = value as? Language ?: return
        when (owner) {
            is VoiceTranslationFragment -> {
                if (isSource) {
                    owner.sourceLanguage = language
                } else {
                    owner.targetLanguage = language
                }
                // Runs after the field is set, so the page already holds the new language when
                // applyLanguage runs.
                owner.applyLanguage(isSource, language)
            }
            is SimultaneousTranslationFragment -> {
                // the restored target is the one sent, as a picked one is
                owner.defaultLanguage = language
                owner.updateLanguageLabel(false, language)
            }
        }
    }
}

package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/** Opens the voice page's language list for the spoken (source) language. */
class SourceLanguageClickListener(private val fragment: VoiceTranslationFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        // true marks the source side. With no language yet, an empty code is passed.
        fragment.showLanguageDialog(true, fragment.sourceLanguage?.language.orEmpty())
    }
}

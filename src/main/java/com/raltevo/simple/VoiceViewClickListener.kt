package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.voice.VoiceTranslationFragment

/** Kind 0 closes the voice page (back button); any other kind opens the target language list. */
class VoiceViewClickListener(
    private val fragment: VoiceTranslationFragment,
    private val kind: Int
) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (kind == 0) {
            // The activity is null once the fragment is detached, and then the click does nothing.
            fragment.activity?.finish()
        } else {
            // false picks the target side, and the current target language is passed with it.
            fragment.showLanguageDialog(false, fragment.targetLanguage.language)
        }
    }
}

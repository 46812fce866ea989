/*
 * Applies a picked language to the document translation fragment, storing it and showing its name.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.document.DocumentTransFragment

class DocLanguageSelectedHandler(
    private val fragment: DocumentTransFragment
) : (Language) -> Unit {
    override fun invoke(selectedLanguage: Language) {
        selectedLanguage.toString()
        fragment.defaultTargetLanguage = selectedLanguage
        // If the fragment's binding is null, the label update is skipped, but
        // defaultTargetLanguage is still set.
        fragment.binding?.sourceLanguageText?.text = selectedLanguage.name
    }
}

/*
 * Callback for a picked Language: stores it as defaultSourceLanguage and shows its name in
 * targetLanguageText when a binding exists.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language
import com.raltevo.simple.module.document.DocumentTransFragment

class DocumentLanguageSelector(private val dmc: DocumentTransFragment) :
    Function1<Language, Unit> {
    override fun invoke(p1: Language) {
        dmc.defaultSourceLanguage = p1
        dmc.binding?.targetLanguageText?.text = dmc.defaultSourceLanguage.name
    }

}

/*
 * Defines two immutable actions for a language screen: one seeds it with a mode, the selected
 * code, a check flag and the list, and one carries search text.
 */
package com.raltevo.simple

import com.raltevo.simple.bean.Language

sealed class LanguageQueries {
    data class InitDataAction(
            val mode : Int,
            val selectedLanguageCode : String,
            val isNeedCheckLanguage : Boolean,
            val list : List<Language>
    ) : LanguageQueries()
    data class SearchAction(
        val content : String
    ) : LanguageQueries()
}

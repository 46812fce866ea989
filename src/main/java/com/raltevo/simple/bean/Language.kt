/*
 * Describes one selectable language by its code; equality and hashing compare only the code,
 * ignoring case, so name and selected play no part.
 */
package com.raltevo.simple.bean

import java.util.Locale
import java.util.Objects

data class Language(
    val language: String,
    val name: String = "",
    var selected: Int = 0,
) {

    /**
     * The value 1 means chosen; any other value means not chosen.
     */
    fun isSelected() = selected == 1

    override fun equals(other: Any?): Boolean {
        if (language == other) {
            return true
        }
        if (other !is Language) {
            return false
        }
        return language.lowercase(Locale.ROOT) == other.language.lowercase(Locale.ROOT)
    }

    override fun hashCode(): Int {
        // equals ignores case, so the hash must too
        return Objects.hash(language.lowercase(Locale.ROOT))
    }

}

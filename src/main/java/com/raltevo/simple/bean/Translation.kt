/*
 * Holds one translated text string, an element of TranslatorResultBean's translations.
 */
package com.raltevo.simple.bean

data class Translation(val translatedText : String)

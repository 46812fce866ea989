/*
 * Holds target text, plus reassignable source text that defaults to empty.
 */
package com.raltevo.simple.bean

data class TextTranslatorBean(
    val targetContent: String,
    var sourceContent: String = ""
)

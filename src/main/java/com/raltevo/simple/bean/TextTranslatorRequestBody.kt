package com.raltevo.simple.bean

/**
 * [format] defaults to `"text"`.
 */
data class TextTranslatorRequestBody(
    val source: String,
    val target: String,
    val q: String,
    var format: String = "text"
)

package com.raltevo.simple.bean

/**
 * [format] defaults to `"text"`, as in [TextTranslatorRequestBody].
 */
data class TextTranslatorRequestParams(
    val sourceCode: String,
    val targetCode: String,
    val content: String,
    var format: String = "text"
)

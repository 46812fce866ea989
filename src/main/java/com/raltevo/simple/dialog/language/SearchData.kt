/*
 * Pairs a nullable Language list with an integer state; @Keep protects it from shrinking.
 */
package com.raltevo.simple.dialog.language

import androidx.annotation.Keep

import com.raltevo.simple.bean.Language

@Keep
data class SearchData(
    val list: List<Language>?,
    val state: Int
)

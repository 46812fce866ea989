/*
 * Holds an error code, a status, a filename and three more strings; they default to zero or empty.
 */
package com.raltevo.simple.bean

data class DocTransQueryBean(
    val errorCode: Int = 0,
    val status: Int = 0,
    val filename: String? = "",
    val originalPreUrl: String? = "",
    val translatedPreUrl: String? = "",
    val translatedFile: String? = ""
)

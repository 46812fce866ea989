/*
 * Groups a list of Language entries into one object.
 */
package com.raltevo.simple.bean

data class LanguagesBean(
    val languages: List<Language>
)

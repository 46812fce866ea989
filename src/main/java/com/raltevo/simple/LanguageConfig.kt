package com.raltevo.simple

/** Remote configuration of the language setting: whether its row shows a hint. */
data class LanguageConfig(val showHint: Boolean?)

package com.raltevo.simple

/** Whether the translation client's extra HTTP log is on, and the tag it writes under. */
class LogSettings(val enabled: Boolean) {
    /**
     * The same tag for every instance; only enabled varies.
     */
    val tag: String = "TranslatorRetrofit"
}

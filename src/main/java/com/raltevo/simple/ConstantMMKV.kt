package com.raltevo.simple

/**
 * Kinds of language list the pickers ask for; each is also the request code of the picker.
 * 1900 and 1901 are the text page's source and target pickers.
 */
object ConstantMMKV {
    /**
     * Values must stay distinct, because a picker's result is told apart by this request code.
     */
    const val SOURCE_LANGUAGE = 1900
    const val TARGET_LANGUAGE = 1901
    const val VOICE_SOURCE_LANGUAGE = 1902
    const val VOICE_TARGET_LANGUAGE = 1903
    const val CAMERA_SOURCE_LANGUAGE = 1904
    const val CAMERA_TARGET_LANGUAGE = 1905
    const val CONVERSATION_SOURCE_LANGUAGE = 1906
    const val CONVERSATION_TARGET_LANGUAGE = 1907
}

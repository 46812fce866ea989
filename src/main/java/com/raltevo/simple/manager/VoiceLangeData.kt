/*
 * Holds three strings, YDCode, emptyContent and bottomLangStr; @Keep protects it from shrinking.
 */
package com.raltevo.simple.manager

import androidx.annotation.Keep

@Keep
data class VoiceLangeData(val YDCode: String, val emptyContent: String, val bottomLangStr: String)

/*
 * Holds one voice translation entry: source and target codes and text, playing and left-side
 * flags, and a date that defaults to 0.
 */
package com.raltevo.simple.module.voice

import androidx.annotation.Keep

@Keep
data class VoiceTransData(
    val srcCode: String,
    val dstCode: String,
    val srcContent: String,
    val dstContent: String,
    var isPlaying: Boolean = false,
    var isLeft: Boolean = true,
    val date: Long = 0,
)

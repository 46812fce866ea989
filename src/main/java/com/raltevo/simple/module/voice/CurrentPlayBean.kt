/*
 * Pairs a voice translation item with its list position, which is -1 by default.
 */
package com.raltevo.simple.module.voice

import androidx.annotation.Keep
import com.raltevo.simple.database.bean.VoiceTransBean

@Keep
data class CurrentPlayBean(
    var pos: Int = -1,
    val data: VoiceTransBean? = null
)

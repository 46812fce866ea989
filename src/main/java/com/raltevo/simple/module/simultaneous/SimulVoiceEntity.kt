/*
 * Pairs a source and destination text with a mutable selection flag, which is false by default.
 */
package com.raltevo.simple.module.simultaneous

import androidx.annotation.Keep

@Keep
data class SimulVoiceEntity(
    var srcContent: String?,
    var dstContent: String?,
    var isSelect: Boolean = false // var属性支持修改
)

/*
 * Every field is nullable; AsrResult.result holds it, but toAsrResult always passes null for it.
 */
package com.youdao.ydasr.asrengine.model

data class NewResult(
    val transPattern: String?,
    val segId: Int?,
    val bg: Int?,
    val context: String?,
    val tranContent: String?,
    val partial: Boolean?,
    val eg: Int?
)

/*
 * Groups the integers bg, ed and type with a nullable NetW list.
 */
package com.youdao.ydasr.asrengine.model

data class NetSt(
    val bg: Int,
    val ed: Int,
    val ws: List<NetW>?,
    val type: Int
)

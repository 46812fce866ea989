/*
 * Holds a nullable NetSt and an integer seg_id, read from NeteaseAsrResult.data.
 */
package com.youdao.ydasr.asrengine.model

data class Data(
    val st: NetSt?,
    val seg_id: Int
)

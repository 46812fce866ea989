/*
 * Models a response whose fields are all nullable; data is read through
 * EmptyStringAsNullTypeAdapter. toAsrResult converts it to an AsrResult, and msg comes from
 * NeteaseResultCode.getMsg rather than from this object's msg field.
 */
package com.youdao.ydasr.asrengine.model

import com.google.gson.annotations.JsonAdapter

data class NeteaseAsrResult(
    val code: String?,
    val action: String?,
    val msg: String?,
    @JsonAdapter(value = EmptyStringAsNullTypeAdapter::class)
    val data: Data?,
    val sid: String?
) {

    fun toAsrResult(): AsrResult {
        var bg:Int?= null
        var type:Int?= null
        var ed:Int?= null
        var w:MutableList<NetW>?=null
        if (data?.st?.ws != null){
            data.st.ws.also {
                w = mutableListOf()
                it.forEach {
                    w?.add(
                        NetW(it.w,it.wp,it.wb,it.we)
                    )
                }
            }
        }

        data?.st?.bg.also {
            bg = it
        }
        data?.st?.type.also {
            type = it
        }
        data?.st?.ed.also {
            ed = it
        }
        val resultCode = code
        // result is always null here. errorCode passes the code through unchanged, null included,
        // and lang is always Lang.CHS's value, "zh-CHS".
        return AsrResult(
            result = null,
            errorCode = resultCode,
            msg = NeteaseResultCode.getMsg(resultCode),
            lang = Lang.CHS.lang,
            action = action
        )
    }

}

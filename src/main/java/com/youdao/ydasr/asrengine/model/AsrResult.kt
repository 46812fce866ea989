package com.youdao.ydasr.asrengine.model

import com.google.gson.annotations.JsonAdapter

/**
 * 识别成功Response 原文。
 *
 * @property lang   识别的语言类型
 * @property msg    错误描述
 * @property result 识别结果
 * @property errorCode    错误码
 * @property action    识别时使用的参数
 */
data class AsrResult(
    @JsonAdapter(value = StringAsNullTypeAdapter::class)
    val result: NewResult?,
    val errorCode: String?,
    var msg: String?,
    var lang: String?,
    val action: String? = "recognition"
)

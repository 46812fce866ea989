package com.base.subscribe.bean

import androidx.annotation.Keep

/**
 * 荣耀 SDK 初始化配置
 *
 * @param appId          应用 ID
 * @param cpId           CP ID
 * @param callback       回调 code、message
 */
@Keep
data class HonorInitConfig(
    val appId: String,
    val cpId: String,
    val callback: (code: Int, message: String) -> Unit
)

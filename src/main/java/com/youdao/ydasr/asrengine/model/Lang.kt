package com.youdao.ydasr.asrengine.model

/**
 * 识语言枚举
 */
enum class Lang( val lang: String) {

    /**
     * The lang strings are what gets written into AsrResult.lang.
     */
    EN("en"), // 英文
    CHS("zh-CHS"), // 中文
    AUTO("auto")
}

package com.raltevo.simple.bean

/**
 * ocr token 缓存数据
 */
data class OcrTokenCacheData(
    val createTime: Long,
    val value: String
) {
    /**
     * Nine minutes in milliseconds: 9 * 60 * 1000 = 540000.
     */
    private val cacheDuration = 9 * 60 * 1000

    /**
     * 是否已经过期
     * @return true 表示过期 false 表示未过期
     */
    fun isExpired(): Boolean {
        // A createTime of zero or less never counts as expired.
        return createTime > 0 && System.currentTimeMillis() - createTime > cacheDuration
    }
}

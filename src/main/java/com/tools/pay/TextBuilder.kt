package com.tools.pay

/**
 * 拼接字符串
 */
object TextBuilder {
    @JvmStatic
    fun create(text: String): StringBuilder = StringBuilder(text)
}

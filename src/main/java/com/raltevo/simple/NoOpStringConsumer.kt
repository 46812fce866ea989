/*
 * Singleton for any place that needs a (String) -> Unit callback but should discard the text.
 */
package com.raltevo.simple

/**
 * 不做任何处理的字符串回调
 */
object NoOpStringConsumer : (String) -> Unit {
    override fun invoke(text: String) {
        // 空实现
    }
}

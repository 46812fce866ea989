/*
 * A Throwable handler that ignores every throwable passed to it.
 */
package com.raltevo.simple

internal object ThrowableLogger : (Throwable) -> Unit {
    override fun invoke(it: Throwable) {
        // 空实现
    }
}

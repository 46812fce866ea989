/*
 * Supplies a new DefaultInstance each time it is invoked as a no-argument function.
 */
package com.raltevo.simple

/**
 * 默认对象工厂
 */
object DefaultFactory : Function0<Any> {
    override fun invoke(): Any = DefaultInstance()
}

package com.raltevo.simple

/** Null-safe collection checks. */
object ListUtils {
    @JvmStatic
    fun isNotEmpty(list: Collection<*>?): Boolean = !list.isNullOrEmpty()
}

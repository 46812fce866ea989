package com.raltevo.simple

/** String helpers. */
object Strings {
    /** The message followed by the values, separated by spaces. */
    @JvmStatic
    fun format(message: String, vararg values: Any?): String =
        if (values.isEmpty()) message else message + values.joinToString(" ")
}

package com.raltevo.simple

object RegexUtil {

    /**
     * Joins the parts into one pattern as written; the parts are not quoted.
     */
    @JvmStatic
    fun concat(vararg parts: String): String {
        val builder = StringBuilder()
        // Parts are appended in argument order, with no separator.
        for (part in parts) {
            builder.append(part)
        }
        return builder.toString()
    }
}

package com.raltevo.simple

/** Messages a failed text translation reports to its error callback. */
object ResultMessages {
    /**
     * Changing a text changes what the error callbacks receive.
     */
    const val NET_ERROR = "Network error"
    const val NET_EXCEPTION = "Network exception"
    const val TRANS_CONTENT_NULL = "Translation content is empty"
    const val UNKNOWN = "Unknown error"
}

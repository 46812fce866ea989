package com.raltevo.simple

object DebugLog {
    /**
     * Platform line separator.
     */
    val LINE_SEPARATOR = System.getProperty("line.separator")
    /**
     * Read once on first use; later changes to debugFlag are not seen.
     */
    val debugEnabled: Boolean by lazy {
        AppContextHolder.debugFlag
    }

    fun logDebug(tag: String, msg: String) {
        // Only the debug flag is read; nothing is written out
        isDebugEnabled()
    }

    fun isDebugEnabled(): Boolean {
        return debugEnabled
    }

}

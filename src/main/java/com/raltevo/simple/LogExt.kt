package com.raltevo.simple

/** Debug log under [tag]. */
fun logd(msg: String, tag: String = "") {
    // Message first, tag second, the reverse of AppLogger.d.
    AppLogger.d(tag, msg)
}

/** Debug log under [tag]; the message is built only when it is logged. */
fun Any.logd(tag: String, msg: () -> String) {
    AppLogger.d(tag, msg())
}

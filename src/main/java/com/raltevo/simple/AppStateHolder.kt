package com.raltevo.simple

/**
 * Screen state shared between the notice centre and the message detail: set when a message detail
 * is opened; the notice centre clears it on close, after telling others that messages were read.
 */
object AppStateHolder {
    /**
     * Both flags start false in every new process; nothing here saves them.
     */
    @JvmStatic
    var isDetailOpen: Boolean = false

    /** Set when a push message arrives. */
    @JvmStatic
    var hasNewMessage: Boolean = false
}

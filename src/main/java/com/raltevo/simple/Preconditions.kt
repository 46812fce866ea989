package com.raltevo.simple

/** Argument checks. */
object Preconditions {
    /**
     * Returns the value itself when it is not null; null throws NullPointerException carrying the
     * message.
     */
    @JvmStatic
    fun <T> checkNotNull(value: T?, message: String): T = value ?: throw NullPointerException(message)
}

/*
 * Holds a replaceable global Logger that defaults to NoOpLogger, which ignores each message;
 * instance is always null.
 */
package com.raltevo.simple

object Log2 {

    interface Logger {
        fun log(msg: String)
    }

    @JvmField
    val instance: Log2? = null

    @JvmField
    var logger: Logger = NoOpLogger

    object NoOpLogger : Logger {
        override fun log(msg: String) {}
    }
}

/*
 * Passes write, flush, timeout and close unchanged to the wrapped SearchOptions, so a subclass
 * overrides only the calls it wants to alter.
 */
package com.raltevo.simple

import java.io.IOException

/** A [SearchOptions] which forwards calls to another. Useful for subclassing. */
abstract class ForwardingSink(delegate: SearchOptions) : SearchOptions {

    /** [SearchOptions] to which this instance is delegating. */
    @get:JvmName("delegate")
    val delegate: SearchOptions = delegate

    /**
     * Renamed on the JVM so it does not clash with the delegate() getter Java sees; Kotlin calls
     * to it fail to compile.
     */
    @JvmName("-deprecated_delegate")
    @Deprecated(
        message = "moved to val",
        replaceWith = ReplaceWith(expression = "delegate"),
        level = DeprecationLevel.ERROR
    )
    fun delegate(): SearchOptions = delegate

    @Throws(IOException::class)
    override fun write(source: Buffer, byteCount: Long) {
        delegate.write(source, byteCount)
    }

    @Throws(IOException::class)
    override fun flush() {
        delegate.flush()
    }

    override fun timeout(): Timeout {
        return delegate.timeout()
    }

    @Throws(IOException::class)
    override fun close() {
        delegate.close()
    }

    override fun toString(): String {
        return javaClass.simpleName + "(" + delegate + ")"
    }
}

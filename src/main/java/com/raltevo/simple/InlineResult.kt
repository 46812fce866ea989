/*
 * Inline wrapper that keeps either a plain value or a Failure marker in one untyped field.
 * getOrThrow unwraps it: a Closed failure with a cause rethrows that cause, any other Failure
 * raises IllegalStateException through error, and everything else is cast unchecked to T.
 */
package com.raltevo.simple

import kotlin.jvm.JvmInline

@JvmInline
public value class InlineResult<out T> @PublishedApi internal constructor(
    @PublishedApi
    internal val value: Any?
) {


    override fun toString(): String =
        when (value) {
            is Closed -> value.toString()
            else -> "Value($value)"
        }


    public open class Failure {
        override fun toString(): String = "Failed"
    }


    public class Closed(@JvmField public val cause: Throwable?) : Failure() {
        override fun equals(other: Any?): Boolean = other is Closed && cause == other.cause
        /**
         * A null cause hashes to 0 through the nullable hashCode extension, which stays consistent
         * with equals.
         */
        override fun hashCode(): Int = cause.hashCode()
        override fun toString(): String = "Closed(${cause})"
    }

    companion object {
        internal val FAILURE = Failure()

        @Suppress("INAPPLICABLE_JVM_NAME")
        @JvmName("getOrThrow")
        public fun <T> getOrThrow(value: Any?): T {
            @Suppress("UNCHECKED_CAST")
            if (value is Failure) {
                if (value is Closed && value.cause != null) throw value.cause
                error("Trying to call 'getOrThrow' on a failed channel result: $value")
            }
            return value as T
        }

    }
}

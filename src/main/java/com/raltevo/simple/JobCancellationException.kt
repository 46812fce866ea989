/*
 * A cancellation exception tied to a TaskJob. It compares by message, job and cause, and skips
 * stack trace capture so that building one stays cheap.
 */
package com.raltevo.simple

import java.util.concurrent.CancellationException

import kotlin.jvm.JvmField

public class JobCancellationException(
    message: String?,
    cause: Throwable?,
    @JvmField
    @Transient
    public val job: TaskJob
) : CancellationException(message) {
    init {
        // The superclass constructor takes only a message, so the cause is attached here, and only
        // when one is given.
        if (cause != null) initCause(cause)
    }

    public override fun equals(other: Any?): Boolean =
        other === this ||
                other is JobCancellationException &&
                other.message == message &&
                other.job == job &&
                other.cause == cause

    public override fun hashCode(): Int =
        (((message!!.hashCode() * 31) + job.hashCode()) * 31) + (cause?.hashCode() ?: 0)

    public override fun fillInStackTrace(): Throwable {
        // Leaves the stack trace empty instead of capturing the current frames.
        stackTrace = emptyArray()
        return this
    }

    override fun toString(): String = "${super.toString()}; job=$job"
}

package com.raltevo.simple

import kotlin.jvm.internal.Intrinsics

// Checks both arguments against null under the given parameter names, then returns the sequence's iterator
fun checkedIterator(
    sequence: Sequence<*>?,
    sequenceName: String,
    function: Function1<*, *>?,
    functionName: String
): Iterator<*> {
    // A null argument throws here, with the given name in the message, so the !! below cannot
    // fail.
    Intrinsics.checkNotNullParameter(sequence, sequenceName)
    Intrinsics.checkNotNullParameter(function, functionName)
    return sequence!!.iterator()
}

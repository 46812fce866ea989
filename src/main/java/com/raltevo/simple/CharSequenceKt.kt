package com.raltevo.simple

import kotlin.jvm.internal.Intrinsics

/**
 * Checks both arguments against null, reporting them under the given names, and returns the length of [charSequence].
 */
fun checkedLength(
    charSequence: CharSequence?,
    parameterName: String,
    lambda: Function1<*, *>?,
    lambdaName: String
): Int {
    Intrinsics.checkNotNullParameter(charSequence, parameterName)
    Intrinsics.checkNotNullParameter(lambda, lambdaName)
    // The !! cannot fail here, since a null would already have thrown above under parameterName.
    return charSequence!!.length
}

/*
 * Checks three values in order and throws through the Kotlin runtime's parameter null check at the
 * first null one, naming it by its paired label.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Intrinsics

object ConstructorArgChecker {

    @JvmStatic
    fun checkNonNullPairs(
        name1: String?,
        label1: String,
        name2: String?,
        label2: String,
        name3: String?,
        label3: String
    ) {
        Intrinsics.checkNotNullParameter(name1, label1)
        Intrinsics.checkNotNullParameter(name2, label2)
        Intrinsics.checkNotNullParameter(name3, label3)
    }
}

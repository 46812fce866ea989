/*
 * Stores each received string into the shared ref's element, so the ref's holder can read the last
 * value after the callback runs.
 */
package com.raltevo.simple

import kotlin.jvm.internal.Ref

class RefAssignLambda(val ref: Ref.ObjectRef<String>, val kind: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        // Every kind, including unknown ones, does the same assignment.
        when (kind) {
            0 -> {
                this.ref.element = value
            }
            1 -> {
                this.ref.element = value
            }
            2 -> {
                this.ref.element = value
            }
            3 -> {
                this.ref.element = value
            }
            else -> {
                this.ref.element = value
            }
        }
    }
}

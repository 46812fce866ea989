/*
 * Shared no-argument callback that does nothing, usable wherever a ()->Unit is required.
 */
package com.raltevo.simple

object EmptyUnitLambda : ()->Unit {
    override fun invoke() {
    }
}

/*
 * Function object that returns its argument unchanged, including null.
 */
package com.raltevo.simple

object IdentityLambda : (Any?) -> Any? {
    override fun invoke(value: Any?) = value
}

/*
 * Function object that reports whether two values are equal via ==.
 */
package com.raltevo.simple

object EqualsLambda : (Any?, Any?) -> Boolean {
    override fun invoke(p1: Any?, p2: Any?) = p1 == p2
}

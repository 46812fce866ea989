/*
 * Returns a new ObjectPlaceholder on every call, typed as Any.
 */
package com.raltevo.simple

object ObjectFactory : () -> Any {
    override fun invoke(): ObjectPlaceholder = ObjectPlaceholder()
}

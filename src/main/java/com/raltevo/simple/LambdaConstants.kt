/*
 * Exposes the identity and equality function objects as static Java fields.
 */
package com.raltevo.simple

public object LambdaConstants {
    @JvmField
    public val IDENTITY_FUNCTION: (Any?) -> Any? = IdentityLambda

    @JvmField
    public val EQUALS_FUNCTION: (Any?, Any?) -> Boolean = EqualsLambda
}

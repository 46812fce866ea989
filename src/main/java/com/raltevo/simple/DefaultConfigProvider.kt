/*
 * Reads configValue as a nullable String and passes it to StatusBarUtil.resolve.
 */
package com.raltevo.simple

object DefaultConfigProvider : () -> Any? {
    override fun invoke(): Any? = StatusBarUtil.resolve(LoginConstants.configValue.value as String?)
}

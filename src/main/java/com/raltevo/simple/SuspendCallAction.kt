/*
 * Suspend function object whose invocation logs out through AccountLogoutHelper and returns its
 * result.
 */
package com.raltevo.simple

class SuspendCallAction : suspend () -> Any? {
    override suspend fun invoke(): Any? = AccountLogoutHelper.logout()
}

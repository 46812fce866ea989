/*
 * Function object that returns a new NetworkState on every call.
 */
package com.raltevo.simple

object NetworkStateFactory : () -> NetworkState {
    override fun invoke(): NetworkState {
        return NetworkState()
    }
}

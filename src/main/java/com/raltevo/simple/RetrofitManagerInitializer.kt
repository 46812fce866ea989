/*
 * Factory passed to the lazy delegate that creates the network service locator.
 */
package com.raltevo.simple

object RetrofitManagerInitializer : () -> NetworkServiceLocator {
    override fun invoke(): NetworkServiceLocator {
        return NetworkServiceLocator()
    }
}

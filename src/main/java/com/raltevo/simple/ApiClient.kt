/*
 * Creates the ApiService lazily on first getApi call, then reuses it.
 */
package com.raltevo.simple

object ApiClient {
    private val apiLazy = lazy<ApiService>(ApiInitializer)

    @JvmStatic
    fun getApi(): ApiService = apiLazy.value
}

/*
 * Builds an ApiService from the locator's Retrofit instance on each call.
 */
package com.raltevo.simple

object ApiInitializer : () -> ApiService {
    override fun invoke(): ApiService = NetworkServiceLocator.instance.retrofitInstance.create(ApiService::class.java)
}

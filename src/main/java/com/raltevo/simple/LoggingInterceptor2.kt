package com.raltevo.simple

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/** Runs each request through the given OkHttp logging interceptor. */
open class LoggingInterceptor2(private val interceptor: HttpLoggingInterceptor) : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response = interceptor.intercept(chain)
}

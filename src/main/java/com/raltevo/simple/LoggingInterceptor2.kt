package com.raltevo.simple

import okhttp3.Interceptor
import okhttp3.MultipartBody
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor

/**
 * Runs each request through the given OkHttp logging interceptor. A multipart request (a document
 * upload streams its file, which reads only once) is sent unlogged, as logging would read the body.
 */
open class LoggingInterceptor2(private val interceptor: HttpLoggingInterceptor) : Interceptor {
    /**
     * A multipart request goes straight to chain.proceed, so it gets no log line at all, not even
     * its headers.
     */
    override fun intercept(chain: Interceptor.Chain): Response =
        if (chain.request().body is MultipartBody) chain.proceed(chain.request()) else interceptor.intercept(chain)
}

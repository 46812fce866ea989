package com.raltevo.simple

import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.logging.HttpLoggingInterceptor.Level

/** Logs each request line and its answer's status through [logger], with the level of each line. */
class HttpLogInterceptor(private val logger: Logger) : Interceptor {

    interface Logger {
        fun log(level: Level, message: String)
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        // Request lines are logged before proceeding, so they appear even when the call throws.
        logger.log(Level.BASIC, "--> ${request.method} ${request.url}")
        for (i in 0 until request.headers.size) {
            logger.log(Level.HEADERS, request.headers.name(i) + ": " + request.headers.value(i))
        }
        val start = System.nanoTime()
        val response = chain.proceed(request)
        // Nanoseconds to milliseconds with truncation: 2_500_000 ns logs as 2ms.
        val tookMs = (System.nanoTime() - start) / 1_000_000
        logger.log(Level.BASIC, "<-- ${response.code} ${request.url} (${tookMs}ms)")
        return response
    }
}

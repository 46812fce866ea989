/*
 * Wraps an OkHttp HttpLoggingInterceptor as a LoggingInterceptor2.
 */
package com.raltevo.simple

import okhttp3.logging.HttpLoggingInterceptor

class LoggingInterceptorClient(interceptor: HttpLoggingInterceptor) :
    LoggingInterceptor2(interceptor)

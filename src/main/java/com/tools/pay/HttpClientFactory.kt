/*
 * Builds a new OkHttp client on each invoke, accepting both TLS and cleartext connections with
 * 30-second timeouts; as a function object, it can be passed wherever a client supplier is
 * expected.
 */
package com.tools.pay

import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * HTTP客户端工厂类
 */
internal object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        //https
        val httpsCS = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .allEnabledCipherSuites()
            .build()
        //http
        val httpCS = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        val clientBuilder = OkHttpClient.Builder()
            .connectTimeout(30, TimeUnit.SECONDS)
            .readTimeout(30, TimeUnit.SECONDS)
            .writeTimeout(30, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(httpsCS, httpCS))
        // This flag is read on every invoke, so the log setting must be in place before a client
        // is built.
        if (PaySdk.payConfig.logEnable) {
            clientBuilder.addInterceptor(LogInterceptor())
        }
        return clientBuilder.build()
    }
}

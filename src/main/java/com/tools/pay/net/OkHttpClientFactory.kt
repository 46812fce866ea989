/*
 * Builds the OkHttpClient that Request creates lazily as legacyTlsClient. It has 10-second
 * connect, read and write timeouts and retries after a connection failure. It accepts either a
 * modern TLS connection or a cleartext one. ApiInterceptor is always added.
 */
package com.tools.pay.net

import com.tools.pay.ApiInterceptor
import com.tools.pay.LogInterceptor
import com.tools.pay.PaySdk
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient

internal object OkHttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        val tlsSpec = ConnectionSpec.MODERN_TLS
        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()
        return OkHttpClient.Builder()
            .connectTimeout(10, TimeUnit.SECONDS)
            .readTimeout(10, TimeUnit.SECONDS)
            .writeTimeout(10, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(tlsSpec, cleartextSpec))
            .addInterceptor(ApiInterceptor())
            .apply {
                // logEnable is read only once, when the lazy client is first built, so changing it
                // later does not add or remove LogInterceptor.
                if (PaySdk.payConfig.logEnable) {
                    addInterceptor(LogInterceptor())
                }
            }
            .build()
    }
}

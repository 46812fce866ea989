/*
 * Builds a new OkHttpClient on each call, with 20-second timeouts, retry on connection failure,
 * and either TLS or cleartext connections. Requests pass through the registration interceptor and
 * then the API interceptor. The log interceptor is added last, only when the SDK config enables
 * logging.
 */
package com.tools.pay.net

import com.tools.pay.ApiInterceptor
import com.tools.pay.LogInterceptor
import com.tools.pay.PaySdk
import com.tools.pay.RegisterInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.ConnectionSpec
import okhttp3.OkHttpClient
import okhttp3.TlsVersion

/**
 * 构建支付请求所用的 [OkHttpClient]，开启日志时额外添加日志拦截器
 */
object HttpClientFactory : () -> OkHttpClient {
    override fun invoke(): OkHttpClient {
        // Allows TLS 1.0 through 1.2 with every cipher suite. The cleartext spec added below lets
        // plain HTTP URLs connect as well.
        val spec: ConnectionSpec = ConnectionSpec.Builder(ConnectionSpec.COMPATIBLE_TLS)
            .tlsVersions(TlsVersion.TLS_1_2, TlsVersion.TLS_1_1, TlsVersion.TLS_1_0)
            .allEnabledCipherSuites()
            .build()
        val cleartextSpec = ConnectionSpec.Builder(ConnectionSpec.CLEARTEXT).build()

        return OkHttpClient.Builder()
            .connectTimeout(20L, TimeUnit.SECONDS)
            .readTimeout(20L, TimeUnit.SECONDS)
            .writeTimeout(20L, TimeUnit.SECONDS)
            .retryOnConnectionFailure(true)
            .connectionSpecs(listOf(spec, cleartextSpec))
            .addInterceptor(RegisterInterceptor())//注册相关接口拦截器
            .addInterceptor(ApiInterceptor())//应用程序网络请求拦截器
            .apply {
                // Read only while the client is built, so changing logEnable later affects only
                // clients built after that.
                if (PaySdk.payConfig.logEnable) {
                    addInterceptor(LogInterceptor())//请求日志拦截器
                }
            }.build()
    }
}

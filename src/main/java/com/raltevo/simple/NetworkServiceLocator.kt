/*
 * Builds and caches the app's single Retrofit client. The companion holds one lazily created
 * locator, built by RetrofitManagerInitializer under a lock, and the hostname check used for TLS.
 * Reading retrofitInstance first builds the OkHttp client with timeouts, interceptors and no
 * proxy, then the Retrofit object on top of it. Both are kept in fields, so later reads return the
 * same objects.
 */
package com.raltevo.simple

import com.google.gson.GsonBuilder
import com.google.gson.LongSerializationPolicy
import com.google.gson.ToNumberPolicy

import java.net.Proxy
import java.util.concurrent.TimeUnit

import javax.net.ssl.HostnameVerifier
import javax.net.ssl.SSLSession

import okhttp3.OkHttpClient
import okhttp3.internal.tls.OkHostnameVerifier
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class NetworkServiceLocator {


    companion object {
        @JvmStatic
        val instance: NetworkServiceLocator by lazy(LazyThreadSafetyMode.SYNCHRONIZED, RetrofitManagerInitializer)

        /**
         * Rejects the connection when the hostname or session is missing; otherwise defers to
         * OkHttp's standard certificate hostname matching.
         */
        private val hostnameVerifier: HostnameVerifier =
            HostnameVerifier { hostname: String?, session: SSLSession? ->
                if (hostname != null && session != null) {
                    return@HostnameVerifier OkHostnameVerifier.verify(hostname, session)
                } else {
                    return@HostnameVerifier false
                }
            }

        /** Writes one line of the HTTP log under [tag]. */
        @JvmStatic
        fun log(message: String, tag: String) {
            DebugLog.logDebug(tag, message)
        }

    }

    private var retrofit: Retrofit? = null
    private var httpClient: OkHttpClient? = null

    val retrofitInstance: Retrofit
        get() {
            // The client and the Retrofit object are each built only while their field is still
            // null.
            if (retrofit == null) {
                if (httpClient == null) {
                    val loggingInterceptor = HttpLoggingInterceptor(LogcatLogger)
                    loggingInterceptor.level = HttpLoggingInterceptor.Level.BODY
                    // Non-null here, so all three timeouts are set to 60 seconds.
                    val timeInSeconds: Long? = 60L
                    val logParams = LogSettings(false)
                    val builder =
                        OkHttpClient.Builder().addInterceptor(InterceptorConfig(true, null,logParams,null))
                    builder.let { builder ->
                        builder.apply {
                            if (timeInSeconds != null) {
                                connectTimeout(timeInSeconds.toLong(), TimeUnit.SECONDS)
                                readTimeout(timeInSeconds.toLong(), TimeUnit.SECONDS)
                                writeTimeout(timeInSeconds.toLong(), TimeUnit.SECONDS)
                            }
                            if (logParams.enabled) {
                                DebugLog.logDebug(logParams.tag, "addNetworkInterceptor")
                                addInterceptor(HttpLogInterceptor(LogcatHttpLogger(logParams)))
                            }
                            // The network interceptor sees the request as sent on the wire, after
                            // the application interceptors have run.
                            addNetworkInterceptor(LoggingInterceptorClient(loggingInterceptor))
                                .hostnameVerifier(hostnameVerifier)
                            proxy(Proxy.NO_PROXY)
                            proxySelector(NoProxySelector())
                        }
                    }
                    httpClient = builder.build()
                }
                // Non-null at this point because the block above builds it when missing.
                val client = httpClient!!
                retrofit = Retrofit.Builder().apply {
                    baseUrl(ServerAddress.of("https://api.translator.example/"))
                    // Retrofit asks converter factories in the order they were added, so this one
                    // gets the first chance before Gson.
                    addConverterFactory(DefaultConverterFactory())
                    // Untyped JSON numbers become Long when integral and Double otherwise, e.g. 42
                    // becomes 42L and 1.5 stays 1.5; Long fields are written as strings, so 7L is
                    // sent as "7".
                    val gson =
                        GsonBuilder()
                            .setDateFormat("yyyy-MM-dd HH:mm:ss")
                            .setNumberToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                            .setObjectToNumberStrategy(ToNumberPolicy.LONG_OR_DOUBLE)
                            .setLongSerializationPolicy(LongSerializationPolicy.STRING)
                            .create()
                    addConverterFactory(GsonConverterFactory.create(gson))
                    addCallAdapterFactory(ResponseCallAdapterFactory(ResultCallAdapter()))
                    callFactory(XdpltBaseUrlProvider(client))
                }.build()
            }
            return retrofit!!
        }
}

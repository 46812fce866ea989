package com.raltevo.simple

import android.content.pm.PackageManager
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the app's common headers (package, version name, platform, timestamp) to each request.
 * [signEnabled] and [signHosts] name the requests the server signature is meant for; the signer
 * ([ApiSigner]) is not in the build, so no signature is added. [debugHosts] are hosts whose
 * requests are logged under [logSettings]' tag.
 */
class InterceptorConfig(
    private val signEnabled: Boolean,
    private val signHosts: List<String>?,
    private val logSettings: LogSettings,
    private val debugHosts: List<String>?
) : Interceptor {

    override fun intercept(chain: Interceptor.Chain): Response {
        val origin = chain.request()
        val builder = origin.newBuilder()
        val context = AppContextHolder4.context
        // A missing package entry leaves the version header empty instead of failing the request.
        val versionName = try {
            // versionName can be null; it is then sent as an empty value.
            context.packageManager.getPackageInfo(context.packageName, 0).versionName ?: ""
        } catch (e: PackageManager.NameNotFoundException) {
            ""
        }
        // header() replaces any value of the same name already on the request.
        builder.header("pkg", context.packageName)
        builder.header("vn", versionName)
        builder.header("os", "android")
        builder.header("ts", System.currentTimeMillis().toString())
        // Only exact host matches are logged; a null list logs nothing.
        if (debugHosts != null && debugHosts.contains(origin.url.host)) {
            DebugLog.logDebug(logSettings.tag, "${origin.method} ${origin.url}")
        }
        // The rebuilt request carrying the headers is sent, not the original.
        return chain.proceed(builder.build())
    }
}

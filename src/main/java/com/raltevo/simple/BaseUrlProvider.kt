/*
 * Wraps another call factory and sends requests carrying the MyNewBaseUrlName header to a
 * different base URL, which a subclass supplies through resolveBaseUrl. Each call, rewritten or
 * not, is still created by the wrapped factory.
 */
package com.raltevo.simple

import android.text.TextUtils
import okhttp3.Call
import okhttp3.Request
import okhttp3.HttpUrl.Companion.toHttpUrl

abstract class BaseUrlProvider(private val original: Call.Factory) : Call.Factory {
    override fun newCall(request: Request): Call {
        val baseUrl = request.header("MyNewBaseUrlName")
        // Requests without the marker header pass through untouched.
        if (baseUrl == null) {
            return original.newCall(request)
        } else {
            val url: String? = resolveBaseUrl(baseUrl, request)
            // A null or empty resolved URL falls back to the unchanged request, header included.
            return if (TextUtils.isEmpty(url)) {
                original.newCall(request)
            } else {
                val realUrl = request.url.toString()
                val header = request.url.scheme + "://" + request.url.host + "/"
                val newUrlStr = realUrl.replace(header, url!!)
                // toHttpUrl throws IllegalArgumentException if the rebuilt string is not a valid
                // HTTP URL.
                val newUrl = newUrlStr.toHttpUrl()
                // The marker header is stripped so it is not sent on the rewritten call.
                val newRequest = request.newBuilder().url(newUrl).removeHeader("MyNewBaseUrlName").build()
                original.newCall(newRequest)
            }
        }
    }

    abstract fun resolveBaseUrl(urlName: String, request: Request): String?
}

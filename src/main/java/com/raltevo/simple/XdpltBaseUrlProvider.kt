/*
 * Maps the "xdplt" tag to one fixed server address built by ServerAddress.of; any other tag gets
 * an empty string.
 */
package com.raltevo.simple

import android.text.TextUtils
import okhttp3.OkHttpClient
import okhttp3.Request

class XdpltBaseUrlProvider(client: OkHttpClient) : BaseUrlProvider(client) {
    override fun resolveBaseUrl(newBaseUrTag: String, request: Request): String {
        if (TextUtils.equals("xdplt", newBaseUrTag)) {
            return ServerAddress.of("http://translate-api.example/")
        }

        return ""
    }
}

/*
 * Makes sure a registration login has run before non-register requests proceed, and redoes it when
 * a response reports H3015. Requests with a Register header skip both checks, and the flag is
 * shared through PreferenceStore.
 */
package com.tools.pay

import com.tools.pay.net.Request
import com.tools.pay.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response
import okhttp3.ResponseBody.Companion.toResponseBody

class RegisterInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val builder = request.headers.newBuilder()
        val isRegisterRequest = request.header("Register") != null
        if (!isRegisterRequest && !PreferenceStore.hasRegister) {
            Logger.d("waiting for register.")
            // Concurrent requests queue on this instance's lock, and the re-check inside stops
            // each of them from logging in again once the first has finished.
            synchronized(this) {
                if (!PreferenceStore.hasRegister) {
                    Logger.d("waiting for register. double check")
                    val hasRegister = Request.login()
                    Logger.d("register finish. hasRegister=$hasRegister")
                    PreferenceStore.hasRegister = hasRegister
                }
            }
        }
        val response = chain.proceed(request.newBuilder().headers(builder.build()).build())
        val responseBody = response.body
        // The body can be read only once, so it is kept as a string and rebuilt into the returned
        // response.
        var bodyString = responseBody?.string() ?: ""
        // Parse errors are ignored, and the buffered original body is returned.
        try {
            // 不需要检查的不检查
            if (!isRegisterRequest && bodyString.isNotEmpty()) {
                val apiResponse = GsonHolder.gson().fromJson(bodyString, ApiResponse::class.java)
                val message = apiResponse.message
                if (PreferenceStore.hasRegister && message != null && message.code == 300 && message.messageInfo == "H3015") {
                    PreferenceStore.hasRegister = false
                    synchronized(this) {
                        Logger.d("H3015, register again")
                        PreferenceStore.hasRegister = Request.login()
                    }
                    // 可能register成功也可能失败 都重新请求
                    Logger.d("start original request again")
                    // The retried response is returned as is, without this check, so a repeated
                    // H3015 cannot loop.
                    return chain.proceed(request.newBuilder().headers(builder.build()).build())
                }
            }
        } catch (e: Exception) {
        }
        return response.newBuilder()
            .body(bodyString.toResponseBody(responseBody?.contentType()))
            .build()
    }
}

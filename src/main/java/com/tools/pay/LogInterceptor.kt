package com.tools.pay

import com.tools.pay.utils.Logger
import okhttp3.Interceptor
import okhttp3.Response

/**
 * 请求日志：地址、状态码、耗时
 */
internal class LogInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val request = chain.request()
        val start = System.currentTimeMillis()
        Logger.d("--> ${request.method} ${request.url}")
        val response = chain.proceed(request)
        Logger.d("<-- ${response.code} ${request.url} (${System.currentTimeMillis() - start}ms)")
        return response
    }
}

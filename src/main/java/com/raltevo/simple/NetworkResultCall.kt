/*
 * Adapts a Retrofit call so that its outcome arrives as an ApiResult. The wrapped proxyCall does
 * the network work, and enqueue converts each outcome and also checks translator bodies for failed
 * business codes. Cancel, request, timeout and the executed and canceled flags all delegate to
 * proxyCall. The adapter is kept only to pass on to clones.
 */
package com.raltevo.simple

import com.raltevo.simple.ApiResult.ErrorResult.HttpErrorResult as ErrorResponseResult
import com.raltevo.simple.ApiResult.ErrorResult.ExceptionResult
import com.raltevo.simple.ApiResult.SuccessResult
import com.raltevo.simple.bean.TranslatorVipWrapper
import com.raltevo.simple.bean.TranslatorWrapper
import okhttp3.Request
import okio.Timeout
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Wraps a call so callers always get a successful Response carrying an ApiResult; transport
 * errors, HTTP errors and business failures all arrive through onResponse.
 */
class NetworkResultCall<T>(
        private val proxyCall: Call<T>,
        private val interceptor: ResultCallAdapter) : Call<ApiResult<T>> {
    companion object {
        @JvmStatic
        private val TAG = NetworkResultCall::class.java.simpleName
    }

    /**
     * Clones the proxied call so the copy can run on its own, and keeps the same adapter.
     */
    override fun clone(): Call<ApiResult<T>> = NetworkResultCall(proxyCall.clone(), interceptor)

    override fun enqueue(callback: Callback<ApiResult<T>>) {
        proxyCall.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, t: Throwable) {
                // A canceled call reports nothing on failure, so the callback is not invoked on
                // this path after cancel().
                if (proxyCall.isCanceled) {
                    return
                }
                // Transport failures become an ExceptionResult inside a successful Response.
                callback.onResponse(this@NetworkResultCall, Response.success<ApiResult<T>>(ExceptionResult(t)))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                var result: ApiResult<T>
                // Unlike onFailure, a response that arrives after cancel is still delivered, as an
                // ExceptionResult with code -1 and the localized cancel message.
                if (proxyCall.isCanceled) {
                    result = ExceptionResult(HttpStatusException(-1,
                            ResourceUtils.getString(R.string.str_report_failed_net_cancel)))
                } else {
                    // A non-2xx status becomes HttpErrorResult, and any exception thrown while the
                    // result is built becomes an ExceptionResult.
                    result = try {
                        if (response.isSuccessful) SuccessResult(response) else ErrorResponseResult(response)
                    } catch (t: Throwable) {
                        ExceptionResult(t)
                    }

                    //请求成功部分错误检测
                    if (result is SuccessResult<*>) {
                        // Only SuccessResult bodies are checked; other body types pass through
                        // unchanged.
                        when (val valueElement = result.value) {
                            is TranslatorWrapper<*> -> { //翻译接口数据结构
                                // A failed translator body becomes an ExceptionResult with code -1
                                // and its messageInfo, or "Network unknown error" when the message
                                // or its messageInfo is null.
                                if (!valueElement.isSuccessful) {
                                    //当翻译接口后台返回业务码非成功状态码时统一钩子
                                    val message: String = valueElement.message?.messageInfo
                                            ?: "Network unknown error"

                                    result = ExceptionResult(HttpStatusException(
                                            -1, message))
                                }
                            }
                            is TranslatorVipWrapper<*> -> { //翻译会员数据结构
                                // A failed VIP body always gets the fixed message, whatever the
                                // server sent.
                                if (!valueElement.isSuccessful) {
                                    //当翻译会员接口后台返回业务码非成功状态码时统一钩子
                                    val message: String = "Network unknown error"

                                    result = ExceptionResult(HttpStatusException(
                                            -1, message))
                                }
                            }
                        }
                    }
                }

                // Every response that reaches onResponse produces exactly one callback call here.
                callback.onResponse(this@NetworkResultCall, Response.success(result))
            }
        })
    }

    override fun cancel() {
        proxyCall.cancel()
    }

    override fun isCanceled(): Boolean = proxyCall.isCanceled

    override fun request(): Request = proxyCall.request()

    /**
     * Uses the same status mapping as enqueue, but without the cancel check or the translator
     * business-code checks. A failed TranslatorWrapper therefore comes back here as a
     * SuccessResult.
     */
    override fun execute(): Response<ApiResult<T>> = Response.success(try {
        val response = proxyCall.execute()
        if (response.isSuccessful) SuccessResult(response) else ErrorResponseResult(response)
    } catch (t: Throwable) {
        ExceptionResult(t)
    })

    override fun isExecuted(): Boolean = proxyCall.isExecuted

    override fun timeout(): Timeout = proxyCall.timeout()
}

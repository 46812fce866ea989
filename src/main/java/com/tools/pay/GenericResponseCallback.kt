/*
 * Turns an OkHttp callback into the result of a suspended coroutine, the same way
 * BaseResponseCallback does. Failures resume with null, and a successful response resumes with its
 * body parsed as BaseResponse<Any>.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.net.BaseResponse
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 通用响应回调，保持与BaseResponseCallback相同的协程接入方式
 */
class GenericResponseCallback(private val continuation: CancellableContinuation<BaseResponse<Any>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        var baseResponse: BaseResponse<Any>? = null
        if (response.isSuccessful) {
            try {
                // A missing body is read as an empty string and passed to Gson instead of failing
                // on null. Any parsing exception leaves the result null.
                val body = response.body?.string() ?: ""
                baseResponse = GSON.fromJson<BaseResponse<Any>>(body, object : TypeToken<BaseResponse<Any>>() {}.type)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
        if (continuation.isActive) {
            continuation.resume(baseResponse)
        }
    }
}

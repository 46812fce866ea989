/*
 * Resumes a suspended coroutine with the package's configuration fetched over OkHttp. The body is
 * read through Request.readBody and parsed as BaseResponse<PkgConfig>, and its result field is
 * returned. A network failure, an unsuccessful status, an empty body or bad JSON all give null.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.PkgConfig
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

/**
 * 得到当前包的接口配置
 */
class PkgConfigCallback(private val continuation: CancellableContinuation<PkgConfig?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val pkgConfig = if (response.isSuccessful) {
            val body = Request.readBody(response)
            if (body.isNotEmpty()) {
                try {
                    // The as? cast turns a null result, or one of the wrong type, into null
                    // instead of throwing.
                    GSON.fromJson<BaseResponse<PkgConfig>>(body, object : TypeToken<BaseResponse<PkgConfig>>() {}.type)?.result as? PkgConfig
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
            } else {
                null
            }
        } else {
            null
        }

        if (continuation.isActive) {
            continuation.resume(pkgConfig)
        }
    }
}

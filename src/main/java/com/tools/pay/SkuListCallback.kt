/*
 * Bridges an OkHttp call to a suspended coroutine that waits for the SKU list. The body is read
 * only when Request.isSuccess accepts the response. It is parsed as a BaseResponse wrapping a list
 * of Sku, and the coroutine resumes with that list, or with null on any failure.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.Sku
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import java.io.IOException
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class SkuListCallback(val continuation: CancellableContinuation<List<Sku>?>) : Callback {
    override fun onFailure(call: Call, e: IOException) {
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val body = if (Request.isSuccess(response)) {
            Request.readBody(response)
        } else {
            ""
        }
        // A failed status leaves the body empty, which skips parsing and yields null. Malformed
        // JSON is caught and also yields null.
        val skuList: List<Sku>? = if (body.length > 0) {
            try {
                val type = object : TypeToken<BaseResponse<List<Sku>?>>() {}.type
                GSON.fromJson<BaseResponse<List<Sku>?>>(body, type)?.let {
                    if (it.result is List<*>) it.result else null
                }
            } catch (e: Exception) {
                e.printStackTrace()
                null
            }
        } else {
            null
        }
        if (continuation.isActive) {
            continuation.resume(skuList)
        }
    }
}

/*
 * Bridges an OkHttp call to a suspended coroutine. Success resumes the continuation with a
 * FunctionalPlanGroup. Network failure, a non-success status, an empty body, a parse error or a
 * result of another type all resume it with null. Both paths check isActive first, so a cancelled
 * continuation is never resumed.
 */
package com.tools.pay

import com.google.gson.reflect.TypeToken
import com.tools.pay.entity.FunctionalPlanGroup
import com.tools.pay.net.BaseResponse
import com.tools.pay.net.Request
import kotlinx.coroutines.CancellableContinuation
import java.io.IOException
import kotlin.coroutines.resume
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response

internal class OrderCallback(private val callback: CancellableContinuation<Any?>) : Callback {
  override fun onFailure(call: Call, e: IOException) {
    e.printStackTrace()
    if (callback.isActive) {
      callback.resume(null)
    }
  }

  override fun onResponse(call: Call, response: Response) {
    var json = ""
    if (response.isSuccessful) {
      json = Request.readBody(response)
    }
    val data = if (json.isNotEmpty()) try {
      // The TypeToken keeps the generic type so Gson can build BaseResponse<FunctionalPlanGroup>,
      // and the is-check turns any other result into null.
      GsonHolder.get().fromJson<BaseResponse<FunctionalPlanGroup>>(json, object : TypeToken<BaseResponse<FunctionalPlanGroup>?>() {}.type)?.result?.let {
        if (it is FunctionalPlanGroup) {
          it
        } else {
          null
        }
      }
    } catch (e: Exception) {
      e.printStackTrace()
      null
    } else null
    if (callback.isActive) {
      callback.resume(data)
    }
  }
}

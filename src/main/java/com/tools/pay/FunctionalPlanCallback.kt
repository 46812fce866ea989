/*
 * Adapts an OkHttp callback to a coroutine that waits for a FunctionalPlanGroup. On a 2xx status,
 * the body returned by Request.readBody is decoded by the shared GsonHolder instance into a
 * BaseResponse wrapper. Each path resumes only if the coroutine is still active.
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

/**
 * Resumes with the FunctionalPlanGroup result alone; transport errors, error statuses, empty bodies and
 * bad JSON all yield null.
 */
internal class FunctionalPlanCallback constructor(
    private val continuation: CancellableContinuation<Any?>
) : Callback {

    override fun onFailure(call: Call, e: IOException) {
        // The exception is printed before resuming, so the cause stays visible even though the
        // coroutine only receives null.
        e.printStackTrace()
        if (continuation.isActive) {
            continuation.resume(null)
        }
    }

    override fun onResponse(call: Call, response: Response) {
        val jsonString: String = if (response.isSuccessful) {
            Request.readBody(response)
        } else ""

        var returned: Any? = null

        if (jsonString.isNotEmpty()) {
            try {
                val parsed: BaseResponse<FunctionalPlanGroup>? = GsonHolder.gson.fromJson(jsonString, FunctionalPlanTypeToken().type)
                // Only the inner result reaches the coroutine; the wrapper's other fields are
                // discarded.
                returned = parsed?.result as? FunctionalPlanGroup
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        if (continuation.isActive) {
            continuation.resume(returned)
        }
    }

    private class FunctionalPlanTypeToken : TypeToken<BaseResponse<FunctionalPlanGroup>>()
}

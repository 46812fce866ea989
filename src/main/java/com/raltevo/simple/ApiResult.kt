package com.raltevo.simple

import android.util.Log
import retrofit2.Response

/**
 * The outcome of a service call as [NetworkResultCall] hands it over: a 2xx answer, or an error
 * (a thrown exception, or an HTTP status outside 2xx).
 */
sealed class ApiResult<out T> {

    class SuccessResult<T>(val response: Response<T>) : ApiResult<T>() {
        /** The decoded body of the 2xx answer. */
        @Suppress("UNCHECKED_CAST")
        val data: T get() = response.body() as T
        val value: T get() = data
    }

    sealed class ErrorResult : ApiResult<Nothing>() {

        /** Writes the failure to the log. */
        fun report() {
            when (this) {
                is ExceptionResult -> Log.w(TAG, "request failed", exception)
                is HttpErrorResult -> Log.w(TAG, "request failed: HTTP ${statusCode.value} $error")
            }
        }

        class ExceptionResult(val exception: Throwable) : ErrorResult()

        class HttpErrorResult(val response: Response<*>) : ErrorResult() {
            /**
             * The raw HTTP status, e.g. 404.
             */
            val statusCode: StatusCode = StatusCode(response.code())
            val code: StatusCode get() = statusCode
            /** The error body's text, read once. */
            val error: String? = runCatching { response.errorBody()?.string() }.getOrNull()
        }
    }

    class StatusCode(val value: Int)

    companion object {
        private const val TAG = "ApiResult"
    }
}

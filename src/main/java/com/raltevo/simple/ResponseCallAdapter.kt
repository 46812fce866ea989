package com.raltevo.simple

import retrofit2.Call
import retrofit2.CallAdapter
import java.lang.reflect.Type

/**
 * Turns a service's `Call<T>` into a `Call<ApiResult<T>>` ([NetworkResultCall]), so suspend
 * service methods return an [ApiResult] instead of throwing.
 */
class ResponseCallAdapter<T>(
    private val bodyType: Type,
    private val interceptor: ResultCallAdapter
) : CallAdapter<T, Call<ApiResult<T>>> {

    /**
     * Retrofit converts the response body to bodyType; the ApiResult wrapping happens only in
     * adapt.
     */
    override fun responseType(): Type = bodyType

    override fun adapt(call: Call<T>): Call<ApiResult<T>> = NetworkResultCall(call, interceptor)
}

/*
 * Retrofit adapter factory that recognises Call<ApiResult<T>> return types and hands T, with the
 * shared ResultCallAdapter, to a ResponseCallAdapter.
 */
package com.raltevo.simple

import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

class ResponseCallAdapterFactory(val outInterceptor: ResultCallAdapter) : CallAdapter.Factory() {
    override fun get(
        returnType: Type,
        annotations: Array<out Annotation>,
        retrofit: Retrofit
    ): CallAdapter<*, *>? {
        // Handles only Call<ApiResult<T>> return types; returning null lets Retrofit try the
        // next factory.
        if (getRawType(returnType) == Call::class.java) {
            // getParameterUpperBound resolves wildcards, so Call<out ApiResult<X>> still yields
            // ApiResult<X>.
            val callType = getParameterUpperBound(0, returnType as ParameterizedType)
            if (getRawType(callType) == ApiResult::class.java) {
                // For Call<ApiResult<User>>, bodyType is User, the type the adapter receives.
                val bodyType = getParameterUpperBound(0, callType as ParameterizedType)
                return ResponseCallAdapter<Any>(bodyType, outInterceptor)
            }
        }
        return null
    }
}

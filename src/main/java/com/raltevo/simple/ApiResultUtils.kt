package com.raltevo.simple

fun <T> ApiResult<T>.isSuccess(): Boolean {
    // Only SuccessResult counts; every other ApiResult subtype is false.
    return this is ApiResult.SuccessResult
}

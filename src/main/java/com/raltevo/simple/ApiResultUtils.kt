/*
 * Tests for ApiResult.SuccessResult; the contract lets Kotlin callers smart-cast on true, and the
 * object offers the same check as a static method.
 */
package com.raltevo.simple

import kotlin.contracts.ExperimentalContracts
import kotlin.contracts.contract

@OptIn(ExperimentalContracts::class)
fun <T> ApiResult<T>.isSuccess(): Boolean {
    contract { returns(true) implies (this@isSuccess is ApiResult.SuccessResult<T>) }
    return this is ApiResult.SuccessResult
}

/** [isSuccess] for callers that name the holder. */
object ApiResultUtils {
    @JvmStatic
    fun <T> isSuccess(result: ApiResult<T>): Boolean = result.isSuccess()
}

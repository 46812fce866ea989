/*
 * Wraps a result with a ret status and server time; isSuccessful is true only when ret is 200.
 */
package com.raltevo.simple.bean

data class TranslatorVipWrapper<T>(val result : T, val ret : Int, val serverTime : Long) {
    val isSuccessful : Boolean
        get() = ret == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}

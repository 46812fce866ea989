/*
 * Wraps a result with an optional Message; a null message or a code other than 200 counts as
 * unsuccessful.
 */
package com.raltevo.simple.bean

data class TranslatorWrapper<T>(val result : T, val message : Message?) {
    val isSuccessful : Boolean
        get() = message?.code == SUCCESS_CODE

    companion object {
        const val SUCCESS_CODE = 200
    }
}

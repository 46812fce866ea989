/*
 * Holds a code, message text and server time; hashCode combines all three fields, multiplying by
 * 31 at each step.
 */
package com.raltevo.simple.bean

data class Message(
    val code: Int,
    val messageInfo: String,
    val serverTime: Long
) {
    override fun hashCode(): Int {
        var result = code
        result = 31 * result + messageInfo.hashCode()
        result = 31 * result + serverTime.hashCode()
        return result
    }
}

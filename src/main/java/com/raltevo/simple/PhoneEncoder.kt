package com.raltevo.simple

/**
 * The form of a typed phone number that the phone-login backend takes: the digits without spaces
 * or separators.
 */
object PhoneEncoder {

    @JvmStatic
    fun encode(phone: String): String = phone.filter { it.isDigit() }
}

package com.raltevo.simple

import java.security.MessageDigest
import java.util.Locale

/**
 * Only the request digest lives here; nothing in this object touches the status bar.
 */
object StatusBarUtil2 {

    /** MD5 of [text] (UTF-8) as 32 upper-case hex digits: the "vc" signature of the phone-login requests. */
    @JvmStatic
    fun digest(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray(Charsets.UTF_8))
            .joinToString("") { "%02x".format(it) }.uppercase(Locale.ROOT)
}

// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.app

import android.util.Base64

/** Encodes image bytes for the OCR request. */
object EncryptHelper {
    @JvmStatic
    fun getBase64(data: ByteArray?): String =
        if (data == null || data.isEmpty()) "" else Base64.encodeToString(data, Base64.NO_WRAP)
}

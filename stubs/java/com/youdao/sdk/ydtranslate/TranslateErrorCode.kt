// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.ydtranslate

/** Why an OCR translation failed: no connection / unreadable answer, or the server's error code. */
enum class TranslateErrorCode {
    NETWORK_ERROR,
    SERVER_ERROR
}

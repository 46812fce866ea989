// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.ydonlinetranslate

import com.youdao.sdk.app.Language

/** Settings of one OCR translation: timeout (ms), languages, and whether the server draws the result. */
class OcrTranslateParameters private constructor(
    val timeout: Int,
    val from: Language,
    val to: Language,
    val serverRender: Boolean
) {
    class Builder {
        private var timeout = 10000
        private var from = Language.AUTO
        private var to = Language.CHINESE
        private var serverRender = false

        fun timeout(timeout: Int) = apply { this.timeout = timeout }

        fun from(from: Language) = apply { this.from = from }

        fun to(to: Language) = apply { this.to = to }

        fun serverRender(serverRender: Boolean) = apply { this.serverRender = serverRender }

        fun build() = OcrTranslateParameters(timeout, from, to, serverRender)
    }
}

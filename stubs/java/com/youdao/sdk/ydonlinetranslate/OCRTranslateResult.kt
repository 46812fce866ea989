// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.ydonlinetranslate

/** The server's answer: the recognised blocks and the image with the translation drawn in (base64). */
class OCRTranslateResult(val regions: List<Region>?, val renderImage: String?)

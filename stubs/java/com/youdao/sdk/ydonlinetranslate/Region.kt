// Stand-in for the Youdao OCR translation SDK (com.youdao.sdk), which no registry here serves.
// Holds only the members that the app calls.
package com.youdao.sdk.ydonlinetranslate

/** One recognised block of the image: its text and that text translated. */
class Region(val context: String?, val tranContent: String?)

package com.raltevo.simple

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context

/** Copies text to the system clipboard as plain text. */
object ClipboardHelper {
    @JvmStatic
    fun copy(context: Context, text: CharSequence?) {
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // A null text is copied as an empty string, with a null clip label.
        clipboard.setPrimaryClip(ClipData.newPlainText(null, text ?: ""))
    }

    /**
     * Both aliases behave exactly like copy.
     */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) = copy(context, text)

    @JvmStatic
    fun copyToClipboard(context: Context, text: CharSequence?) = copy(context, text)
}

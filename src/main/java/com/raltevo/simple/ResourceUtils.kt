package com.raltevo.simple

import android.content.Context
import androidx.annotation.StringRes

/**
 * Application context and resource lookups. The splash screen fills [appContext] when nothing has
 * yet; it is the same context [AppContextHolder4] holds.
 */
object ResourceUtils {
    @JvmStatic
    var appContext: Context?
        get() = if (AppContextHolder4.isReady) AppContextHolder4.context else null
        set(value) {
            // A null value is ignored, so this setter never clears a context that is already set.
            if (value != null) {
                AppContextHolder4.context = value
            }
        }

    @JvmStatic
    val context: Context
        /**
         * Unlike appContext, this and getContext() read the holder even when it is not ready.
         */
        @JvmName("context") get() = AppContextHolder4.context

    @JvmStatic
    fun getContext(): Context = AppContextHolder4.context

    @JvmStatic
    fun getString(@StringRes id: Int): String = getContext().getString(id)

    @JvmStatic
    fun getResString(@StringRes id: Int): String = getContext().getString(id)

    /** Puts [text] on the clipboard as plain text. */
    @JvmStatic
    fun copyText(context: Context, text: CharSequence?) = ClipboardHelper.copy(context, text)
}

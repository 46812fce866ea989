package com.raltevo.simple

import android.content.Context
import androidx.annotation.StringRes

/** Toasts for app code: the texts go through [ToastUtils2], placement and display through [ToastManager]. */
object ToastHelper {
    @JvmStatic
    fun showResourceToast(@StringRes id: Int) {
        ToastUtils2.showResourceToast(id)
    }

    @JvmStatic
    fun showToast(text: String) {
        ToastUtils2.showToast(text)
    }

    /**
     * Same as showResourceToast, as an Int overload of showToast.
     */
    @JvmStatic
    fun showToast(@StringRes id: Int) {
        ToastUtils2.showResourceToast(id)
    }

    @JvmStatic
    fun setGravity(gravity: Int, xOffset: Int, yOffset: Int) {
        ToastManager.setGravity(gravity, xOffset, yOffset)
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        ToastManager.show(text)
    }

    @JvmStatic
    fun show(context: Context, text: CharSequence?) {
        // Only the first caller's application is kept; later contexts never replace it.
        if (ToastManager.application == null) {
            ToastManager.application = context.applicationContext as? android.app.Application
        }
        ToastManager.show(text)
    }
}

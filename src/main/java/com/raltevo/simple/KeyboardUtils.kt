package com.raltevo.simple

import android.view.View

/** Hides the soft keyboard of the window that holds a view; a null view does nothing. */
object KeyboardUtils {

    @JvmStatic
    fun hide(view: View?) {
        // hideSoftInput is called only for a non-null view.
        view?.let { hideSoftInput(it) }
    }

    @JvmStatic
    fun hideKeyboard(view: View?) = hide(view)
}

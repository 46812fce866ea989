package com.raltevo.simple

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager

/** Hides the soft keyboard shown for the window that holds this view. */
fun hideSoftInput(view: View) {
    val manager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
    // There is no call when the service is missing, and a detached view's null token hides
    // nothing.
    manager?.hideSoftInputFromWindow(view.windowToken, 0)
}

package com.raltevo.simple

import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

/**
 * The value i is not used.
 */
class ViewInsetsCommitListener(val view: View, i: Int) :
    InputConnectionCompat.OnCommitContentListener,
    OnApplyWindowInsetsListener{
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // The layout params must be MarginLayoutParams, or the cast throws.
        var params = view.requireLayoutParams(
            "\$view",
            insets,
            "insets",
            "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
        ) as ViewGroup.MarginLayoutParams
        // The view's height is set to the top system window inset, so it reserves space under the
        // status area; the insets are returned unconsumed.
        params.height = insets.systemWindowInsetTop
        view.layoutParams = params
        return insets
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // The committed content is handed on unchanged, along with this view, the flags and the
        // options.
        return InputConnectionCompat.a(view, inputContentInfo, flags, opts)
    }
}

/*
 * Handles two callbacks for one view: applying window insets sets the view's height to the top
 * system-window inset, and content committed by an input method is wrapped in a clip and offered
 * to the view.
 */
package com.raltevo.simple

import android.content.ClipData
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ContentInfoCompat
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.inputmethod.InputConnectionCompat
import androidx.core.view.inputmethod.InputContentInfoCompat

class ViewInsetsCommitListener(val view: View, i: Int) :
    InputConnectionCompat.OnCommitContentListener,
    OnApplyWindowInsetsListener{
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        var params = LayoutParamsHelper.requireLayoutParams(
            view,
            "\$view",
            insets,
            "insets",
            "null cannot be cast to non-null type android.view.ViewGroup.MarginLayoutParams"
        ) as ViewGroup.MarginLayoutParams
        // Only the height changes, so a 24px top inset gives a 24px tall view, and margins are
        // left as they are.
        params.height = insets.systemWindowInsetTop
        // Reassigning layoutParams makes the view lay out again with the new height.
        view.layoutParams = params
        // The insets are passed on unchanged, so other listeners still see them.
        return insets
    }

    override fun onCommitContent(
        inputContentInfo: InputContentInfoCompat,
        flags: Int,
        opts: Bundle?
    ): Boolean {
        // The committed content goes to the view's receive-content handlers as input-method
        // content; true when one of them took it.
        val clip = ClipData(inputContentInfo.description, ClipData.Item(inputContentInfo.contentUri))
        val payload = ContentInfoCompat.Builder(clip, ContentInfoCompat.SOURCE_INPUT_METHOD)
            .setLinkUri(inputContentInfo.linkUri).setExtras(opts).build()
        return ViewCompat.performReceiveContent(view, payload) == null
    }
}

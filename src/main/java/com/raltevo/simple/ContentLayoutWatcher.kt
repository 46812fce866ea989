/*
 * Attaches a global layout listener to the first child of the activity's content frame, and keeps
 * that child, its FrameLayout params and a previous-height counter starting at 0 for the listener.
 */
package com.raltevo.simple

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

class ContentLayoutWatcher(val activity: Activity) {
    val contentView: View?
    var previousHeight = 0
    val contentParams: FrameLayout.LayoutParams

    init {
        contentView = (activity.findViewById<View?>(android.R.id.content) as FrameLayout)
            .getChildAt(0)
        contentView?.viewTreeObserver?.addOnGlobalLayoutListener(ContentLayoutListener(this))
        contentParams = contentView?.layoutParams as FrameLayout.LayoutParams
    }

}

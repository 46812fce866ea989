/*
 * Switches the result page to its target tab: clears the subtitle tab, selects the content tab,
 * and loads targetPreviewUrl into the web view when it is set.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocTransResultActivity

/**
 * 译文选项框被点击后的事件
 */
class TargetPreviewClick(val activity: DocTransResultActivity) : Function1<View, Unit> {
    override fun invoke(it: View) {
        activity.binding?.subtitleView?.let { activity.run { it.setTabSelected(false) } }
        activity.binding?.contentView?.let { activity.run { it.setTabSelected(true) } }

        activity.targetPreviewUrl?.let { activity.webView.loadUrl(it) }
    }
}

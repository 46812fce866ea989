/*
 * On click, selects the subtitle tab and deselects the content tab. If srcPreviewUrl is set, it
 * then loads that URL in the web view.
 */
package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocTransResultActivity

class DocTransResultClickListener(val activity: DocTransResultActivity) :
    (View) -> Unit {

    override fun invoke(p1: View) {
        activity.binding?.subtitleView?.let { sourceTab ->
            activity.run { sourceTab.setTabSelected(true) }
        }
        activity.binding?.contentView?.let { targetTab ->
            activity.run { targetTab.setTabSelected(false) }
        }
        activity.srcPreviewUrl?.let { url ->
            activity.webView.loadUrl(url)
        }
    }
}

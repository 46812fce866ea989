package com.raltevo.simple

import android.view.View
import com.raltevo.simple.module.document.DocTransResultActivity

class DocTransResultClickListener(val activity: DocTransResultActivity) :
    (View) -> Unit {

    /**
     * Selects the source tab, deselects the target tab, then shows the source preview if a URL
     * exists.
     */
    override fun invoke(p1: View) {
        activity.binding?.sourceTab?.let { sourceTab ->
            DocTransResultActivity.setTabSelected(activity, sourceTab, true)
        }
        activity.binding?.targetTab?.let { targetTab ->
            DocTransResultActivity.setTabSelected(activity, targetTab, false)
        }
        activity.srcPreviewUrl?.let { url ->
            activity.getWebView().loadUrl(url)
        }
    }
}

package com.raltevo.simple

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * Shows the progress bar from page start to finish.
 */
class PageLoadClient(private val activity: WebClientActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // Without a progress helper, page events pass silently.
        activity.progressHelper?.setProgress(0)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        // 100 marks the end of loading; the bar starts again from 0.
        activity.progressHelper?.setProgress(100)
    }
}

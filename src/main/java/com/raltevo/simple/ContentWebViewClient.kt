package com.raltevo.simple

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.base.subscribe.module.web.WebClientActivity

/**
 * Web client of the subscription kit's web page: shows the progress bar again when a page starts
 * and keeps every navigation in the same WebView.
 */
class ContentWebViewClient(private val activity: WebClientActivity) : WebViewClient() {

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // A null tracker skips this. Alpha is reset to 1 along with visibility, so a faded bar
        // shows fully again.
        activity.progressTracker?.let {
            it.progressView.visibility = View.VISIBLE
            it.progressView.alpha = 1f
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        // Returning true after loading the URL keeps every navigation inside this WebView.
        view?.loadUrl(request?.url.toString())
        return true
    }
}

/*
 * Shows the host activity's progress view whenever a page starts loading. It keeps every
 * navigation inside the same WebView.
 */
package com.raltevo.simple

import android.graphics.Bitmap
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

class PhoneLoginWebViewClient(
    private val activity: PhoneLoginWebClientActivity
) : WebViewClient() {
    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // If the activity has no progress holder, nothing is shown.
        activity.progressHolder?.let {
            it.progressView.visibility = View.VISIBLE
            it.progressView.alpha = 1f
        }
    }
    /**
     * Returning true after loading the URL in this view stops the system from passing the link to
     * another app.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        view?.loadUrl(request?.url.toString())
        return true
    }
    override fun onPageFinished(view: WebView, url: String) {
        super.onPageFinished(view, url)
    }
}

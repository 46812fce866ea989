package com.raltevo.simple

import android.graphics.Bitmap
import android.webkit.WebView
import android.webkit.WebViewClient
import com.raltevo.simple.module.document.DocTransResultActivity

/**
 * Keeps the document previews inside the result page's web view and shows the load state on the
 * page's progress bar.
 */
class DocWebViewClient(private val activity: DocTransResultActivity) : WebViewClient() {
    /**
     * Returning false keeps every URL loading in this web view instead of handing it to another
     * app.
     */
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean = false

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        // With no preview controller the progress update is skipped.
        activity.previewController?.setProgress(0)
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        activity.previewController?.setProgress(100)
    }
}

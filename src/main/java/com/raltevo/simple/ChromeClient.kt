package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.raltevo.simple.module.setting.WebClientActivity

/**
 * Passes the page's load progress to the web screen's progress bar.
 */
class ChromeClient(private val activity: WebClientActivity) : WebChromeClient() {
    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        // A null progressHelper drops the update. newProgress runs from 0 to 100.
        activity.progressHelper?.setProgress(newProgress)
    }
}

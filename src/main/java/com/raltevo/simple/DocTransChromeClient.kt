/*
 * Forwards the web view's loading progress to the activity's preview controller, while titles get
 * only the default handling.
 */
package com.raltevo.simple

import android.webkit.WebChromeClient
import android.webkit.WebView
import com.raltevo.simple.module.document.DocTransResultActivity

class DocTransChromeClient(
    private val activity: DocTransResultActivity,
) : WebChromeClient() {
  override fun onReceivedTitle(view: WebView?, title: String) {
    super.onReceivedTitle(view, title)
  }

  override fun onProgressChanged(view: WebView?, newProgress: Int) {
    super.onProgressChanged(view, newProgress)
    // When the controller is null, the progress update is skipped.
    activity.previewController?.setProgress(newProgress)
  }
}

/*
 * Shows a web page in a `WebView` created in code. `onCreate` reads the `url` and `title` extras
 * and adds a full-size `WebView` to `webContent`. It then configures the settings, loads the URL
 * and attaches the view and chrome clients. Remote content debugging follows
 * `SubInitManager.isDeBug()`. `onDestroy` blanks and destroys the `WebView`, detaches it from the
 * layout, and empties and drops both lists held by the progress holder.
 */
package com.base.subscribe.module.web

import android.os.Bundle
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import com.base.subscribe.SubInitManager
import com.raltevo.simple.ButtonClickListener
import com.raltevo.simple.ContentLayoutWatcher
import com.raltevo.simple.ContentWebViewClient
import com.raltevo.simple.PhoneProgressHolder
import com.raltevo.simple.StatusBarUtils
import com.base.subscribe.databinding.ActivityWebClientBinding
import com.raltevo.simple.WebProgressChromeClient

class WebClientActivity : AppCompatActivity() {

    lateinit var viewBinder: ActivityWebClientBinding

    /**
     * Wraps the progress view; it is created in `onCreate` and its `views` and `callbacks` lists
     * are cleared and set to null in `onDestroy`.
     */
    var progressTracker: PhoneProgressHolder? = null

    var webView: WebView? = null

    var url: String = ""

    var pageTitle: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        StatusBarUtils.setSystemBarsTransparent(window)
        viewBinder = ActivityWebClientBinding.inflate(layoutInflater)
        setContentView(viewBinder.root)
        val contentLayoutWatcher = ContentLayoutWatcher(this)
        // A missing extra becomes an empty string, so both fields stay non-null.
        this.url = intent.getStringExtra("url") ?: ""
        this.pageTitle = intent.getStringExtra("title") ?: ""
        viewBinder.back.setOnClickListener(ButtonClickListener(this))
        viewBinder.title.text = pageTitle
        // `INVISIBLE` hides the bar but keeps its layout space, unlike `GONE`.
        viewBinder.progress.visibility = View.INVISIBLE

        progressTracker = PhoneProgressHolder(viewBinder.progress)

        webView = WebView(this)
        // -1 is `MATCH_PARENT` for width and height, so the `WebView` fills `webContent`.
        val linkLayoutParams = FrameLayout.LayoutParams(-1, -1)
        webView?.layoutParams = linkLayoutParams
        viewBinder.webContent.addView(webView)

        webView?.run {
            val webSettings = this.settings
            webSettings.javaScriptEnabled = true
            webSettings.javaScriptCanOpenWindowsAutomatically = true
            webSettings.useWideViewPort = true
            webSettings.loadWithOverviewMode = true
            // Holding text zoom at 100 stops the system font-size setting from scaling page text.
            webSettings.textZoom = 100
            webSettings.setSupportZoom(true)
            webSettings.builtInZoomControls = false
            webSettings.displayZoomControls = false
            // `LOAD_DEFAULT` uses cached resources while they are valid and otherwise goes to the
            // network.
            webSettings.cacheMode = WebSettings.LOAD_DEFAULT
            webSettings.domStorageEnabled = true
            webSettings.databaseEnabled = true
            webSettings.allowFileAccess = true
            webSettings.savePassword = false
            webSettings.loadsImagesAutomatically = true
            webSettings.defaultTextEncodingName = "utf-8"
        }
        webView?.loadUrl(url)
        webView?.webViewClient = ContentWebViewClient(this)
        webView?.webChromeClient = WebProgressChromeClient(this)
        // This switch is static and applies to every `WebView` in the process, not just this one.
        WebView.setWebContentsDebuggingEnabled(SubInitManager.isDeBug())
    }

    override fun onDestroy() {
        super.onDestroy()
        // Replacing the page with empty HTML drops the current content before the view is
        // destroyed.
        webView?.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
        webView?.clearHistory()
        // After `destroy` the `WebView` must not be used again; the next line removes it from the
        // container.
        webView?.destroy()
        viewBinder.webContent.removeAllViews()
        // Copying to a local `val` allows the smart cast on the nullable `var` property.
        val holder = this.progressTracker
        if (holder != null) {
            val statuses = holder.views
            if (statuses != null) {
                // Each list is cleared and then set to null, so the holder keeps no references
                // once the screen is gone.
                statuses.clear()
                holder.views = null
            }
            val phases = holder.callbacks
            if (phases != null) {
                phases.clear()
                holder.callbacks = null
            }
        }
    }

    companion object {
        const val defaultValue = 0
    }
}

/*
 * Shows a web page passed in the "url" extra inside a WebView that is created lazily and added to
 * the container at runtime. The page title comes from the "title" extra. start copies a caller's
 * bundle into the launch intent, so that bundle must carry these keys. initView wires the insets,
 * back button and progress controller, configures the WebView, loads the URL and attaches the page
 * and chrome clients. If there is no url, the activity finishes. onDestroy blanks the WebView,
 * detaches it, destroys it and then releases the progress controller.
 */
package com.raltevo.simple.module.setting

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.raltevo.simple.ActivityBarHelper
import com.raltevo.simple.ButtonClickListener
import com.raltevo.simple.ChromeClient
import com.raltevo.simple.PageLoadClient
import com.raltevo.simple.PreviewController
import com.raltevo.simple.R
import com.raltevo.simple.TopInsetsListener
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.ActivityWebClientBinding

class WebClientActivity : BaseBindingActivity<ActivityWebClientBinding>(R.layout.activity_web_client) {

    var progressHelper: PreviewController? = null

    // 使用懒加载
    val mWebView: WebView by lazy { WebView(this) }
    /**
     * This is read once on first access and is null when the extra is missing.
     */
    private val url: String? by lazy { intent.getStringExtra("url") }

    companion object {
        const val defaultState = 0

        @JvmStatic
        fun start(context: Context, bundle: Bundle) {
            Intent(context, WebClientActivity::class.java).apply {
                putExtras(bundle)
            }.also(context::startActivity)
        }
    }

    override fun initView(savedInstanceState: Bundle?) {

        ActivityBarHelper(this)

        binding?.clRoot?.let {
            ViewCompat.setOnApplyWindowInsetsListener(
                it,
                TopInsetsListener(it, 4)
            )
        }

        // INVISIBLE hides the bar but keeps its layout space, unlike GONE.
        binding?.progressBar?.visibility = View.INVISIBLE

        progressHelper = PreviewController(binding?.progressBar)
        binding?.tvTitle?.text = intent.getStringExtra("title")
        binding?.ivBack?.setOnClickListener(ButtonClickListener(this))
        // The let block returns Unit, which is non-null, so the elvis finish() runs only when url
        // is null.
        url?.let {
            // A WebView built in code has no layout params, so MATCH_PARENT makes it fill the
            // container.
            mWebView.layoutParams = FrameLayout.LayoutParams(

                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT
            )
            binding?.flContainer?.addView(mWebView)
            // Wide viewport with overview mode fits the page to the screen width. A textZoom of
            // 100 stops the system font scale from enlarging page text. Pinch zoom stays on, but
            // no on-screen zoom controls are drawn.
            mWebView.settings.run {
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                useWideViewPort = true
                loadWithOverviewMode = true
                textZoom = 100
                setSupportZoom(true)
                builtInZoomControls = false
                displayZoomControls = false
                cacheMode = WebSettings.LOAD_DEFAULT
                domStorageEnabled = true
                databaseEnabled = true
                allowFileAccess = true
                savePassword = false
                loadsImagesAutomatically = true
                defaultTextEncodingName = "utf-8"
            }
            mWebView.loadUrl(it)
            mWebView.webViewClient = PageLoadClient(this)
            mWebView.webChromeClient = ChromeClient(this)
        } ?: finish()
    }

    override fun onDestroy() {
        if (mWebView != null) {
            // Loading empty HTML replaces the current page before the view is torn down.
            mWebView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            mWebView.clearHistory()

            // Detaching from both the container and any remaining parent means destroy runs on a
            // view that is no longer in the hierarchy.
            binding?.flContainer?.removeAllViews()

            (mWebView.parent as? ViewGroup)?.removeView(mWebView)
            mWebView.destroy()
        }
        progressHelper?.release()
        // Clearing the reference keeps no controller alive after release.
        progressHelper = null
        super.onDestroy()
    }
}

/*
 * Hosts a web page inside a WebView built from a view binding. onCreate sets the content view,
 * attaches a window insets listener to the real container, hides the loading view and wraps it in
 * a PhoneProgressHolder, then fills the title from the "title" extra. If urlLazy yields a URL, the
 * WebView is added to the web container, configured, loaded and given its clients; otherwise the
 * activity finishes. onDestroy blanks and detaches the WebView before destroying it, then empties
 * the progress holder's lists.
 */
package com.callaren.phonelogin.web

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import com.callaren.phonelogin.PhoneLoginHelper
import com.raltevo.simple.ActivityPlWebClientBinding
import com.raltevo.simple.ClickHandler2
import com.raltevo.simple.DelayedLayoutAction
import com.raltevo.simple.InsetsListenerFactory
import com.raltevo.simple.LazyViewCreator
import com.raltevo.simple.NotificationSettingsUtils
import com.raltevo.simple.PhoneLoginWebViewClient
import com.raltevo.simple.PhoneProgressHolder
import com.raltevo.simple.ViewBindingLambda
import com.raltevo.simple.ViewFactoryLambda
import com.raltevo.simple.WebProgressChromeClient

class PhoneLoginWebClientActivity : Activity() {
    /**
     * The binding is produced on first access, which happens at setContentView, and is cast to
     * ActivityPlWebClientBinding on every read.
     */
    private val bindingLazy = lazy(LazyViewCreator(this))
    private val binding get() = bindingLazy.value as ActivityPlWebClientBinding

    private val webViewLazy = lazy(ViewBindingLambda(this))
    private val webView get() = webViewLazy.value as WebView

    private val urlLazy = lazy(ViewFactoryLambda(this))
    /**
     * Created in onCreate around the loading view, readable from outside through progressHolder,
     * and cleared and set to null in onDestroy.
     */
    private var listCleaner: PhoneProgressHolder? = null
    val progressHolder: PhoneProgressHolder? get() = listCleaner

    companion object {
        const val ZERO = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        NotificationSettingsUtils.setup(this)

        // 创建 Binding
        setContentView(binding.root)

        DelayedLayoutAction(this)

        binding.realContainer?.let {
            ViewCompat.setOnApplyWindowInsetsListener(it, InsetsListenerFactory(it, 0))
        }

        binding.loadingView?.visibility = View.INVISIBLE
        listCleaner = PhoneProgressHolder(binding.loadingView)

        // 设置标题（如果有的话）
        binding.titleView?.text = intent.getStringExtra("title")
        binding.backButton?.setOnClickListener(ClickHandler2(this))

        // 获取传递过来的 URL
        val url = urlLazy.value as String?
        url?.let {

            // 将 WebView 添加到层级容器中
            webView.layoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
            )
            // The WebView fills the container because of the MATCH_PARENT params set just above.
            binding.webContainer?.addView(webView)

            // 4. 配置 WebView 设置
            webView.settings.apply {
                // JavaScript is on, and scripts may open windows without a user gesture.
                javaScriptEnabled = true
                javaScriptCanOpenWindowsAutomatically = true
                // A wide viewport with overview mode lays the page out at its declared width and
                // scales it to fit the screen; textZoom 100 renders text at the page's own size.
                useWideViewPort = true
                loadWithOverviewMode = true
                textZoom = 100
                setSupportZoom(true)
                // Zoom is declared supported, but with built-in controls off there is no pinch or
                // on-screen zoom UI.
                builtInZoomControls = false
                displayZoomControls = false

                // 启用缓存
                cacheMode = WebSettings.LOAD_DEFAULT
                // Turns on DOM storage and the database API for pages that keep state in them.
                domStorageEnabled = true
                databaseEnabled = true

                // 设置文件访问权限
                allowFileAccess = true

                // 设置是否保存表单数据
                savePassword = false

                // 设置是否加载图片
                loadsImagesAutomatically = true

                // 设置默认编码
                defaultTextEncodingName = "utf-8"
            }

            // 5. 加载 URL
            webView.loadUrl(it)

            // 6. 设置 WebViewClient 和 WebChromeClient
            webView.webViewClient = PhoneLoginWebViewClient(this)
            webView.webChromeClient = WebProgressChromeClient(this)

            // 7. 开启日志时允许调试网页内容
            if (PhoneLoginHelper.isLogPrint) {
                // This switch is static, so it enables debugging for every WebView in the process,
                // not just this one.
                WebView.setWebContentsDebuggingEnabled(true)
            }
        } ?: run {
            // 如果 URL 为空，关闭 Activity
            finish()
        }
    }



    /**
     * The WebView is torn down before super.onDestroy so it is detached and destroyed while the
     * activity still exists.
     */
    override fun onDestroy() {
        // 7. 清理 WebView 资源
        if (webView != null) {
            // 停止加载
            webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            // History is cleared after the blank page loads, so nothing from the previous page
            // stays in the back stack.
            webView.clearHistory()

            // 从父容器中移除 WebView
            binding.webContainer?.removeAllViews()

            // 销毁 WebView
            (webView.parent as? ViewGroup)?.removeView(webView)
            // destroy comes last; the WebView must be out of the view hierarchy before it is
            // destroyed.
            webView.destroy()
        }

        // 手动清理其他资源
        listCleaner?.let {
            // Both lists are cleared and nulled before the holder reference is dropped.
            it.views?.clear()
            it.views = null
            it.callbacks?.clear()
            it.callbacks = null
            listCleaner = null
        }
        super.onDestroy()
    }
}

/*
 * Shows a translated document's preview in a WebView built in code and saves the translated file
 * under the public Documents folder. start() packs the URLs, file name and reset flag into the
 * intent, and initView() reads them back, sets up the WebView, progress controller and click
 * listeners, then loads the target preview. downloadDocument() stops early if the file already
 * exists, otherwise shows a progress dialog and fetches the body through a RequestWrapper launched
 * in lifecycleScope. A non-null body goes to receiveResponseBodyTask(), which writes it on
 * DispatcherHolder.io and then runs the media scanner. finish() and onDestroy() post the reset
 * event and tear down the WebView, controller and job.
 */
package com.raltevo.simple.module.document

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.os.Environment
import android.text.TextUtils
import android.view.ViewGroup
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout
import android.widget.TextView

import androidx.core.view.ViewCompat
import androidx.lifecycle.lifecycleScope

import com.raltevo.simple.ActivityBarHelper
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CloseClickListener
import com.raltevo.simple.CoroutineConfig
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.ContactUsApi
import com.raltevo.simple.DispatcherHolder
import com.raltevo.simple.DocTransChromeClient
import com.raltevo.simple.DocTransResultBinding
import com.raltevo.simple.DocTransResultClickListener
import com.raltevo.simple.DocWebViewClient
import com.raltevo.simple.DownloadDialogFragment
import com.raltevo.simple.LifecycleClickHandler
import com.raltevo.simple.LongClickBlocker
import com.raltevo.simple.MainDispatcher
import com.raltevo.simple.NetworkServiceLocator
import com.raltevo.simple.PreviewController
import com.raltevo.simple.R
import com.raltevo.simple.RequestExceptionHandler
import com.raltevo.simple.RequestWrapper
import com.raltevo.simple.ResultDispatchCoroutine
import com.raltevo.simple.TargetPreviewClick
import com.raltevo.simple.ToastUtils2
import com.raltevo.simple.WindowInsetsHeightListener
import com.raltevo.simple.DocTransErrorHandler
import com.raltevo.simple.WriteResponseBodyTask
import com.raltevo.simple.DocTransResultMediaScanner
import com.raltevo.simple.singleClick
import com.raltevo.simple.event.MsgAnyEvent

import java.io.File
import kotlinx.coroutines.Job

import okhttp3.ResponseBody

import org.greenrobot.eventbus.EventBus

class DocTransResultActivity : BaseBindingActivity<DocTransResultBinding>(R.layout.activity_document_trans_result) {

    /**
     * Built around the binding's progress bar in initView and released and cleared in onDestroy.
     */
    var previewController: PreviewController? = null
    /**
     * Replaced by a new fragment on every download that gets past the early checks; the previous
     * one is dismissed first.
     */
    var downloadDialog: DownloadDialogFragment? = null
    /**
     * Holds the current download so a new download cancels the old one and onDestroy cancels it.
     */
    var translateJob: Job? = null
    /**
     * Created on the first download and reused after that.
     */
    var documentApi: ContactUsApi? = null

    var transUrl: String? = null
    /**
     * When true, finish() posts MsgAnyEvent(4).
     */
    var resetFileState: Boolean = false
    /**
     * Last segment of the path built by getSavePath.
     */
    var fileName: String? = null

    var srcPreviewUrl: String? = null
    var targetPreviewUrl: String? = null

    /**
     * Created on first access, which is in initView; long presses go to LongClickBlocker.blocker.
     */
    val webView: WebView by lazy {
        WebView(this).apply {
            setOnLongClickListener(LongClickBlocker.blocker)
        }
    }

    /**
     * The extra keys read here must match the ones written in start().
     */
    override fun initView(savedInstanceState: Bundle?) {
        ActivityBarHelper(this)
        srcPreviewUrl = intent.getStringExtra("from_src_preview_url")
        targetPreviewUrl = intent.getStringExtra("from_target_preview_url")
        transUrl = intent.getStringExtra("from_trans_url")
        fileName = intent.getStringExtra("from_file_name")
        // Defaults to false when the extra is missing.
        resetFileState = intent.getBooleanExtra("is_reset_file_state", false)

        binding?.divider?.let { ViewCompat.setOnApplyWindowInsetsListener(it, WindowInsetsHeightListener(it, 2)) }

        // Marks the content tab as selected, so its text is bold.
        binding?.contentView?.setTabSelected(true)

        previewController = PreviewController(binding?.progressBar)

        // Fills the container, which is the WebView's only parent until onDestroy.
        webView.layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
        binding?.container?.addView(webView)

        webView.settings.also {
            it.javaScriptEnabled = true
            it.javaScriptCanOpenWindowsAutomatically = true

            // Wide viewport plus overview mode fit the page to the screen width; textZoom 100
            // keeps text at its normal size; pinch zoom works while the on-screen zoom buttons
            // stay hidden.
            it.useWideViewPort = true
            it.loadWithOverviewMode = true
            it.textZoom = 100
            it.setSupportZoom(true)
            it.builtInZoomControls = true
            it.displayZoomControls = false

            it.cacheMode = WebSettings.LOAD_DEFAULT
            it.domStorageEnabled = true
            it.databaseEnabled = true
            it.allowFileAccess = true
            it.savePassword = false

            it.loadsImagesAutomatically = true
            it.defaultTextEncodingName = "utf-8"
        }

        webView.webViewClient = DocWebViewClient(this)
        webView.webChromeClient = DocTransChromeClient(this)

        binding?.subtitleView?.singleClick(DocTransResultClickListener(this))
        binding?.contentView?.singleClick(TargetPreviewClick(this))
        binding?.imageView?.setOnClickListener(CloseClickListener(this))
        binding?.titleView?.singleClick(LifecycleClickHandler(this))

        // If the target preview extra is missing, nothing is loaded.
        targetPreviewUrl?.let { webView.loadUrl(it) }
    }

    /**
     * The event is posted before super.finish() so listeners get it on every close that goes
     * through finish().
     */
    override fun finish() {
        if (resetFileState) {
            EventBus.getDefault().post(MsgAnyEvent(4))
        }
        super.finish()
    }

    /**
     * Sets the selected state and switches the typeface between bold and normal, then redraws.
     */
    fun TextView.setTabSelected(isSelect: Boolean) {
        setSelected(isSelect)
        setTypeface(Typeface.defaultFromStyle(if (isSelect) Typeface.BOLD else Typeface.NORMAL))
        invalidate()
    }

    /**
     * Creates the folder if needed. For example, fileName "report.docx" gives
     * <Documents>/TranslatorSimple/report.docx.
     */
    fun getSavePath(): String {
        val receivePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS).absolutePath + File.separator + "TranslatorSimple" + File.separator
        val parentFile = File(receivePath)
        if (!parentFile.exists()) parentFile.mkdirs()
        return parentFile.path + File.separator + fileName
    }

    fun downloadDocument() {
        val savePath = getSavePath()
        // An existing file counts as already downloaded: a done toast is shown and no request is
        // made.
        if (File(savePath).exists()) {
            ToastUtils2.showResourceToast(R.string.doc_trans_done)
            return
        }

        // A null or empty URL returns before any dialog is shown.
        val url = transUrl ?: return
        if (TextUtils.isEmpty(url)) return

        downloadDialog?.dismiss()

        val args = Bundle()
        val dialog = DownloadDialogFragment()
        dialog.arguments = args
        downloadDialog = dialog

        val fragmentManager = supportFragmentManager
        // Showing a DialogFragment after the state is saved would throw, so in that case the
        // dialog is skipped but the download still runs.
        if (!fragmentManager.isStateSaved
            && downloadDialog?.dialog?.isShowing != true
        ) {
            downloadDialog?.show(fragmentManager, "DocumentDownloadDialog")
        }

        // Resets the progress to 0 for the new download.
        downloadDialog?.updateProgress(0)
        translateJob?.cancel(null)

        if (documentApi == null) {
            documentApi = NetworkServiceLocator.instance.retrofitInstance.create(ContactUsApi::class.java)
        }

        val request = RequestWrapper<ResponseBody>()
        request.onRequest = { documentApi?.downloadUrl(url) }
        // A null body is treated like an error: the dialog is dismissed and the failure toast is
        // shown.
        request.onSuccess = {
            if (it != null) receiveResponseBodyTask(it)
            else {
                downloadDialog?.dismiss()
                ToastUtils2.showResourceToast(R.string.doc_trans_failed)
            }
        }
        request.onError = {
            downloadDialog?.dismiss()
            ToastUtils2.showResourceToast(R.string.doc_trans_failed)
        }
        // Runs in lifecycleScope, so it is cancelled when the activity is destroyed; exceptions go
        // to RequestExceptionHandler, which is given the request.
        translateJob = CoroutineLauncher.launch(
            lifecycleScope,
            RequestExceptionHandler(CoroutineConfig.Key, request),
            block = ResultDispatchCoroutine(MainDispatcher.main, request)
        )
    }

    // Handles the downloaded body on the background dispatcher
    private fun receiveResponseBodyTask(body: ResponseBody) {
        // WriteResponseBodyTask writes the body; on success DocTransResultMediaScanner runs, and
        // failures go to DocTransErrorHandler.
        val saveRequest = RequestWrapper<Any?>()
        saveRequest.onRequest = WriteResponseBodyTask(this, body)
        saveRequest.onSuccess = { DocTransResultMediaScanner(this)(Unit) }
        saveRequest.onError = DocTransErrorHandler(this)
        // This job is not stored in translateJob, so a later download does not cancel it; only
        // lifecycleScope ends it.
        CoroutineLauncher.launch(
            lifecycleScope,
            RequestExceptionHandler(CoroutineConfig.Key, saveRequest),
            block = ResultDispatchCoroutine(DispatcherHolder.io, saveRequest)
        )
    }

    override fun onDestroy() {
        webView?.let {
            // Clears the page and history, then detaches the WebView from every parent before
            // destroy(), because a WebView should not be destroyed while still attached.
            it.loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            it.clearHistory()
            binding?.container?.removeAllViews()
            (it.parent as? ViewGroup)?.removeView(it)
            it.destroy()
        }
        previewController?.release()
        previewController = null
        super.onDestroy()
        translateJob?.cancel()
    }

    companion object {
        /**
         * A null context starts nothing; isResetFileState defaults to false.
         */
        fun start(context: Context?, srcPreviewUrl: String, targetPreviewUrl: String, transUrl: String, fileName: String, isResetFileState: Boolean = false) {
            context?.startActivity(Intent(context, DocTransResultActivity::class.java).apply {
                putExtra("from_src_preview_url", srcPreviewUrl)
                putExtra("from_target_preview_url", targetPreviewUrl)
                putExtra("from_trans_url", transUrl)
                putExtra("from_file_name", fileName)
                putExtra("is_reset_file_state", isResetFileState)
            })
        }
    }
}

/*
 * Bundles many small UI and SDK actions into one Runnable type, so each can be posted as a single
 * object. Each secondary constructor stores its one target in a field and fixes a mode number.
 * run() switches on that mode and acts on that target. The !! accesses in run() rely on the
 * instance having been built through the constructor that matches its mode.
 */
package com.raltevo.simple

import android.animation.ValueAnimator
import android.app.Application
import android.content.ClipboardManager
import android.text.TextUtils
import android.view.View
import android.view.animation.AccelerateInterpolator
import androidx.activity.ComponentActivity
import androidx.activity.ComponentDialog
import androidx.core.widget.ContentLoadingProgressBar
import com.bytedance.ads.convert.BDConvert
import com.bytedance.ads.convert.ConvertChannel
import com.bytedance.ads.convert.ConvertConfig
import com.google.common.util.concurrent.ListenableFuture
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.tools.pay.utils.ToastUtils
import com.raltevo.simple.module.camera.result.CameraResultActivity
import com.raltevo.simple.module.home.HomeFragment
import com.report.sdk.AppLogLoader
import com.report.sdk.RetryReporter

/**
 * mode selects the branch in run(); progressBar is only non-null for the mode 3 constructor, and
 * every other constructor passes null.
 */
class DispatchRunnable2 private constructor(private val mode: Int, private val progressBar: ContentLoadingProgressBar?) :
    Runnable {
    /**
     * At most one of these targets is filled per instance, by the same constructor that picks the
     * mode.
     */
    private var loginActivity: PlNoteLoginActivity? = null
    private var homeFragment: HomeFragment? = null
    private var appLogLoader: AppLogLoader? = null
    private var translateFragment: TextTranslationPage? = null
    private var toastText: CharSequence? = null
    private var activity: ComponentActivity? = null
    private var dialog: ComponentDialog? = null
    private var retryReporter: RetryReporter? = null
    private var cameraResultActivity: CameraResultActivity? = null
    private var captureRequest: ListenableFuture<*>? = null

    /**
     * Mode 2: when run, cancel(true) also interrupts the future's task if it is already running.
     */
    constructor(view: ListenableFuture<*>) : this(2, null) {
        captureRequest = view
    }

    constructor(view: ContentLoadingProgressBar) : this(3, view)

    // Mode 4 (MultProductFragment's placeholder height) dropped: that paywall page stays out of the build.

    constructor(view: PlNoteLoginActivity) : this(5, null) {
        loginActivity = view
    }

    constructor(view: CharSequence?) : this(6, null) {
        toastText = view
    }

    constructor(view: CameraResultActivity) : this(7, null) {
        cameraResultActivity = view
    }

    constructor(view: HomeFragment) : this(8, null) {
        homeFragment = view
    }

    constructor(view: TextTranslationPage) : this(9, null) {
        translateFragment = view
    }

    constructor(view: AppLogLoader) : this(10, null) {
        appLogLoader = view
    }

    constructor(view: RetryReporter) : this(11, null) {
        retryReporter = view
    }

    constructor(view: ComponentActivity) : this(0, null) {
        activity = view
    }

    constructor(view: ComponentDialog) : this(1, null) {
        dialog = view
    }

    /**
     * Each branch reads only the field its constructor set, so it must match the mode stored with
     * it.
     */
    override fun run() {
        when (mode) {
            0 -> activity!!.invalidateMenu()
            1 -> dialog!!.onBackPressed()
            2 -> captureRequest!!.cancel(true)
            3 -> progressBar!!.show()
            5 -> PlNoteLoginActivity.playEnterAnimation(loginActivity!!)
            6 -> ToastUtils.showToast(toastText)
            7 -> {
                // The cast yields a nullable binding, so the image view is hidden only when the
                // activity currently has one.
                val binding = cameraResultActivity!!.binding as ActivityCameraResultBinding?
                binding?.content?.imageView?.visibility = View.GONE
            }
            8 -> {
                // Scales from 1.0 up to 1.2 and back within one 1000 ms cycle, and
                // AnimationUpdateListener receives each value for the fragment.
                val fabAnimator = ValueAnimator.ofFloat(1.0f, 1.2f, 1.0f)
                fabAnimator.addUpdateListener(AnimationUpdateListener(homeFragment!!))
                fabAnimator.duration = 1000L
                fabAnimator.interpolator = AccelerateInterpolator()
                // repeatCount 3 gives four cycles in all, about 4 seconds; REVERSE has no visible
                // effect because the keyframes are symmetric.
                fabAnimator.repeatCount = 3
                fabAnimator.repeatMode = ValueAnimator.REVERSE

                fabAnimator.start()
            }
            9 -> {
                // Returns without acting when the fragment has no context.
                val context = translateFragment!!.context ?: return
                val systemService = context.getSystemService("clipboard")
                if (systemService is ClipboardManager) {
                    val manager = systemService as ClipboardManager
                    if (manager.hasPrimaryClip()) {
                        val data = manager.primaryClip
                        if (data != null && data.itemCount > 0) {
                            val text = data.getItemAt(0).text
                            // The last offered clipboard text is kept in CacheStore so the same
                            // copied text is not offered again.
                            val lastClipboard = CacheStore.INSTANCE.preferences().getString("lastClipboard", "")
                            if (text != null && !TextUtils.equals(text, lastClipboard)) {
                                translateFragment!!.inputText = text.toString()
                                translateFragment!!.binding?.clipboardContainer?.visibility = View.VISIBLE
                                translateFragment!!.binding?.clipboardText?.text = translateFragment!!.inputText
                                // Saved only after a new text is shown; a null or repeated clip
                                // leaves the stored value unchanged.
                                CacheStore.INSTANCE.putString("lastClipboard", translateFragment!!.inputText)
                            }
                        }
                    }
                }
            }
            10 -> {
                // The two checks log independently, so both messages appear when both fail, and
                // nothing is initialized.
                if (!AppLogLoader.hasBDConvert) {
                    AppContextHolder2.log("AppLogLoader.startBDConvert", "BDConvert not implementation. ignore")
                }
                val enabled = ReportManager.isEnabled()
                if (!enabled) {
                    AppContextHolder2.log("AppLogLoader.startBDConvert", "AppLog and BDConvert not enable. ignore")
                }
                if (AppLogLoader.hasBDConvert && enabled) {
                    // init casts ReportManager.context to Application, so that context must be an
                    // Application instance.
                    val config = ConvertConfig()
                    config.channel = ConvertChannel.DEFAULT
                    config.appLogAvailable = true
                    config.userId = ReportManager.getUserId()
                    config.installed = true
                    config.reinstalled = true
                    BDConvert.INSTANCE.init(ReportManager.context as Application, config)
                    ReportManager.debug
                }
            }
            else -> retryReporter!!.scheduleRetry(true)
        }
    }
}

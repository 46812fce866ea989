/*
 * Shows the launch screen full-screen and decides startup by a stored privacy-agreement flag. When
 * the flag is set, startAppServices runs at once; otherwise a PrivacyDialog is shown with a
 * PrivacyAgreeListener built from this activity. startAppServices first starts services and sends
 * start reports. It then posts a 5-second ActionRunnable on the shared main handler under a token
 * and launches a SplashLaunchTask in a coroutine. navigateToMain removes that token's pending
 * post, opens MainActivity and finishes this screen.
 */
package com.raltevo.simple.module.splash

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.core.os.HandlerCompat
import com.raltevo.simple.ActionRunnable
import com.raltevo.simple.AppScopes
import com.raltevo.simple.BaseBindingActivity
import com.raltevo.simple.CacheStore
import com.raltevo.simple.CoroutineLauncher
import com.raltevo.simple.MainActivity
import com.raltevo.simple.MainHandlerHolder
import com.raltevo.simple.MyApplication
import com.raltevo.simple.PermissionChecker2
import com.raltevo.simple.PrivacyAgreeListener
import com.raltevo.simple.PrivacyDialog
import com.raltevo.simple.R
import com.raltevo.simple.ReportManager
import com.raltevo.simple.ResourceUtils
import com.raltevo.simple.SplashBinding
import com.raltevo.simple.SplashLaunchTask
import com.raltevo.simple.UmengTracker
import com.raltevo.simple.WindowStyleUtils

@SuppressLint("CustomSplashScreen")
class SplashActivity : BaseBindingActivity<SplashBinding>(R.layout.activity_splash) {

    /**
     * Set to false in initView when the agreement flag is already stored; the dialog path leaves
     * it unchanged.
     */
    var needsAgreement: Boolean = false

    companion object {
        /**
         * Passed as the token of the delayed post, so removeCallbacksAndMessages with the same
         * token in navigateToMain cancels that pending post.
         */
        private const val DELAYED_LAUNCH_TOKEN = "delayed_launch_main_token"
        /**
         * Delay in milliseconds before the posted ActionRunnable runs, here 5000 ms = 5 seconds.
         */
        private const val DELAYED_MILLIS = 5000L

        /**
         * Enter and exit animations handed to overridePendingTransition when switching to
         * MainActivity.
         */
        private const val TRANSITION_ENTER_ANIM = R.anim.activity_fade_in
        private const val TRANSITION_EXIT_ANIM = R.anim.activity_hold
    }

    fun getTag(): String = "SplashActivity"

    override fun initView(savedInstanceState: Bundle?) {
        // Store the application context if it is not set yet
        val appCtx = applicationContext
        if (ResourceUtils.appContext == null) {
            ResourceUtils.appContext = appCtx
        }

        window?.decorView?.run {
            // Hides the status and navigation bars. Immersive sticky lets a swipe show them
            // briefly before they hide again, and the layout flag lets content extend into the
            // navigation bar's area.
            systemUiVisibility = (View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                    or View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                    or View.SYSTEM_UI_FLAG_FULLSCREEN
                    or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }

        window?.attributes?.apply {
            // The cutout mode field only exists from API 28 (P). Short edges lets the window draw
            // into cutouts on the short screen edges.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                layoutInDisplayCutoutMode =
                    WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
            }
        }
        // The default is false, so when no value has been saved yet, the privacy dialog is shown.
        val agreePrivacy = CacheStore.INSTANCE.preferences().getBoolean("k_uapy", false)
        if (agreePrivacy) {
            needsAgreement = false
            startAppServices()
        } else {
            val dialog = PrivacyDialog(this)
            dialog.show()
            dialog.listener = PrivacyAgreeListener(this)
        }
    }

    fun startAppServices() {
        CacheStore.INSTANCE.putBoolean("k_iail", true)
        MyApplication.INSTANCE.initServices()
        // Any exception from the permission check or the report is caught and dropped, so startup
        // still reaches tracking, the delayed post and the launch task.
        try {
            val shouldReport =
                PermissionChecker2.shouldReport(ReportManager.getContext(), ReportManager.getConfig()?.userId)
            if (shouldReport) {
                ReportManager.report("start", null, false)
            }
        } catch (e: Exception) {
            e.message
        }
        UmengTracker.track(ResourceUtils.appContext, "start_umeng", null)

        // Delayed task, removed by its token in navigateToMain
        val handler = MainHandlerHolder.getHandler()
        val delayedRunnable = ActionRunnable(this)
        HandlerCompat.postDelayed(handler, delayedRunnable, DELAYED_LAUNCH_TOKEN, DELAYED_MILLIS)

        // The lambda runs with the coroutine scope as its receiver and passes it to
        // SplashLaunchTask.run along with this activity.
        CoroutineLauncher.launch(AppScopes.scope(), null, 0, { SplashLaunchTask(this@SplashActivity).run(this) }, 3, null)
    }

    fun navigateToMain() {
        // Makes a second call a no-op once finish() has run, so only the first caller opens
        // MainActivity.
        if (isDestroyed || isFinishing) return
        // Cancels the 5-second post by its token, so the delayed runnable no longer runs after
        // navigation has started.
        MainHandlerHolder.getHandler().removeCallbacksAndMessages(DELAYED_LAUNCH_TOKEN)
        WindowStyleUtils.setStatusBar(window, true)
        startActivity(Intent(this, MainActivity::class.java))
        overridePendingTransition(TRANSITION_ENTER_ANIM, TRANSITION_EXIT_ANIM)
        finish()
    }
}

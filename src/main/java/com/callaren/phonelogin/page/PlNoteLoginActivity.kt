/*
 * Shows a phone login page in a navigation host, using one of two layouts chosen in onCreate by
 * PhoneLoginHelper.mNoSmsLogin, and finish reads the same flag to pick which container to animate.
 * In onCreate the activity adds itself to ListenerRegistry.listeners, and onDestroy removes it;
 * onListener, called through that registry, closes the page. Each setup reads open_type from the
 * intent, sets the background colour from it, gives the nav graph a Bundle default under
 * TYPE_EXTRA, and posts a slide-in. finish slides the container back down and only really finishes
 * when that animation ends; tryFinish skips the animation.
 */
package com.callaren.phonelogin.page

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.navigation.NavArgument
import androidx.navigation.fragment.NavHostFragment
import com.callaren.phonelogin.PhoneLoginHelper
import com.callaren.phonelogin.R
import com.callaren.phonelogin.data.Bean
import com.callaren.phonelogin.data.PlPageListener
import com.raltevo.simple.ActivityPlNoteCodeBinding
import com.raltevo.simple.ListenerRegistry
import com.raltevo.simple.NoSmsLoginBinding
import com.raltevo.simple.NotificationSettingsUtils
import com.raltevo.simple.PhoneLoginHelper2
import com.raltevo.simple.StatusBarUtils

class PlNoteLoginActivity : AppCompatActivity(), PlPageListener, Bean {
    /**
     * Lazy, so in normal use only the layout picked in onCreate is inflated.
     */
    private val navBinding by lazy {
        ActivityPlNoteCodeBinding.inflate(layoutInflater)
    }
    private val noSmsBinding by lazy {
        NoSmsLoginBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Turns off the default window transition so the container slide is the only visible
        // motion.
        overridePendingTransition(0, 0)
        super.onCreate(savedInstanceState)
        NotificationSettingsUtils.setup(this)
        ListenerRegistry.listeners.apply {
            PhoneLoginHelper2.logVerbose(
                "PhoneLoginHelper",
                "register:" + contains(this@PlNoteLoginActivity)
            )
            // The contains check keeps at most one entry for this instance in the shared list.
            if (!contains(this@PlNoteLoginActivity)) {
                add(this@PlNoteLoginActivity)
            }
        }
        if (PhoneLoginHelper.mNoSmsLogin) {
            setContentView(noSmsBinding.root)
            setupNoSmsGraph()
        } else {
            setContentView(navBinding.root)
            setupNavGraph()
        }
    }

    private fun setupNavGraph() {
        // Falls back to false when the starter put no extra.
        val isShowAliLogin = intent.getBooleanExtra(STATE_EXTRA, false)
        // A missing open_type becomes "dire_open", which takes the else branch below.
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "openType:$openType")
        PhoneLoginHelper.mPlCallback?.apply {
            onOpenType(openType)
        }
        // "one_login_open" gives colour 0, which is fully transparent; any other value, including
        // the default, gives color_b3000000.
        navBinding.background.setBackgroundColor(
            when (openType) {
                "one_login_open" -> 0
                else -> ContextCompat.getColor(this, R.color.color_b3000000)
            }
        )
        // Needs setContentView to have run first, or the host fragment is not found and the cast
        // fails.
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.graph
        // Destinations get TYPE_EXTRA as a Bundle and must then read STATE_EXTRA from inside it,
        // so the flag is nested one level deep.
        navGraph.addArgument(
            TYPE_EXTRA, NavArgument.Builder().setDefaultValue(Bundle().apply {
                putBoolean(STATE_EXTRA, isShowAliLogin)
            }).build()
        )
        // Posted so the slide-in runs after layout, when the container has a real height; during
        // onCreate its height is still 0 and there would be no slide.
        navBinding.container.post {
            playEnterAnimation(this)
        }
    }

    private fun setupNoSmsGraph() {
        val openType = intent.getStringExtra(STATE_EXTRA_OPEN_TYPE) ?: "dire_open"
        PhoneLoginHelper2.logVerbose("PhoneLoginHelper", "openType:$openType")
        noSmsBinding.background.setBackgroundColor(
            when (openType) {
                "one_login_open" -> 0
                else -> ContextCompat.getColor(this, R.color.color_b3000000)
            }
        )
        val navHostFragment =
            supportFragmentManager.findFragmentById(R.id.pl_nav_host_fragment) as NavHostFragment
        val navController = navHostFragment.navController
        val navGraph = navController.graph
        // The empty Bundle means any lookup of STATE_EXTRA inside it falls back to the caller's
        // default.
        navGraph.addArgument(
            TYPE_EXTRA, NavArgument.Builder().setDefaultValue(Bundle()).build()
        )
        noSmsBinding.container.post {
            playNoSmsEnterAnimation(this)
        }
    }

    companion object {
        const val STATE_EXTRA = "is_show_ali_login"
        const val STATE_EXTRA_OPEN_TYPE = "open_type"
        const val TYPE_EXTRA = "type_extra"

        /** Opens the SMS-code login page, showing the Alipay button as setBottomBtnShow set it. */
        fun start(activity: Activity) {
            activity.startActivity(
                Intent(activity, PlNoteLoginActivity::class.java)
                    .putExtra(STATE_EXTRA, PhoneLoginHelper.mAliBtnPair.first)
            )
        }

        // Slides the container up from below its own height.
        fun playEnterAnimation(activity: PlNoteLoginActivity) {
            activity.navBinding.container.run {
                // A 600 px tall container starts 600 px below its resting place and reaches 0 in
                // 200 ms.
                translationY = height.toFloat()
                alpha = 1f
                animate()?.translationY(0f)?.setDuration(200)?.start()
            }
        }

        fun playNoSmsEnterAnimation(activity: PlNoteLoginActivity) {
            activity.noSmsBinding.container.run {
                translationY = height.toFloat()
                alpha = 1f
                animate()?.translationY(0f)?.setDuration(200)?.start()
            }
        }
    }

    /** Finishes at once, without the slide-out; a failure to finish is ignored. */
    fun tryFinish() {
        try {
            // Calls the base finish directly, so the override's slide-out is bypassed.
            super.finish()
        } catch (e: Exception) {
        }
    }

    // Slides the container out of view, then really finishes.
    override fun finish() {
        if (PhoneLoginHelper.mNoSmsLogin) {
            noSmsBinding.container.animate().translationY(noSmsBinding.container.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        // The super@ qualifier matters: a plain finish() here would run this
                        // override again and start another slide.
                        super@PlNoteLoginActivity.finish()
                    }
                }).setDuration(200).start()
        } else {
            navBinding.container.animate().translationY(navBinding.container.height.toFloat())
                .setListener(object : AnimatorListenerAdapter() {
                    override fun onAnimationEnd(animation: Animator) {
                        super@PlNoteLoginActivity.finish()
                    }
                }).setDuration(200).start()
        }
    }

    override fun onDestroy() {
        // Clears the keyboard listener set on this window before it goes away.
        StatusBarUtils.removeKeyboardListener(window)
        ListenerRegistry.listeners.apply {
            PhoneLoginHelper2.logVerbose(
                "PhoneLoginHelper",
                "unRegister:" + contains(this@PlNoteLoginActivity)
            )
            // Removing on destroy stops the shared list from keeping a finished activity and
            // calling it later.
            if (contains(this@PlNoteLoginActivity)) {
                remove(this@PlNoteLoginActivity)
            }
        }
        super.onDestroy()
    }

    override fun onListener() {
        // Goes through the animated finish, so an outside close request looks the same as a user
        // close.
        finish()
    }
}

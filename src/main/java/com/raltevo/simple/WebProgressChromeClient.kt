/*
 * Animates a page-load progress bar and shows page titles for one of two web activities, chosen by
 * kind: 0 for WebClientActivity and 1 for PhoneLoginWebClientActivity. Each progress report below
 * 100 slides the bar to the new value in 300 ms. The first report of 100 fades the bar out over
 * 1500 ms and then hides it. The holder's finished flag stops that fade from running again until a
 * later slide ends and clears it.
 */
package com.raltevo.simple

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.webkit.WebChromeClient
import android.webkit.WebView
import androidx.appcompat.widget.AppCompatTextView
import com.base.subscribe.module.web.WebClientActivity
import com.callaren.phonelogin.web.PhoneLoginWebClientActivity

/**
 * host is cast by kind in every callback, so kind must match the host's type; the public
 * constructors fix that pairing.
 */
class WebProgressChromeClient private constructor(
    val kind: Int,
    val host: Any
) : WebChromeClient() {

    constructor(activity: WebClientActivity) : this(0, activity)

    constructor(activity: PhoneLoginWebClientActivity) : this(1, activity)

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        when (kind) {
            0 -> {
                super.onProgressChanged(view, newProgress)
                // progressTracker is read on each report, so a tracker set later still takes
                // effect.
                val holder = (host as WebClientActivity).progressTracker
                // A null holder skips all animation.
                if (holder != null) {
                    val oldProgress = holder.progressBar.progress
                    // Example: reports of 40, 80 and 100 slide the bar from 0 to 40, then from 40
                    // to 80, then fade it at 100. A second 100 while finished is set falls to the
                    // slide branch, animates from 100 to 100 and clears finished when it ends.
                    if (newProgress >= 100 && !holder.finished) {
                        holder.finished = true
                        // The bar jumps to the final value before fading instead of sliding there.
                        holder.progressBar.progress = newProgress
                        var currentValue = holder.progressBar.progress
                        val animator = ObjectAnimator.ofFloat(holder.progressBar, "alpha", 1f, 0.0f)
                        animator.duration = 1500L
                        animator.interpolator = DecelerateInterpolator()
                        // During the fade, any rise in the bar's progress is kept as currentValue
                        // and written back.
                        animator.addUpdateListener {
                            val newValue = holder.progressBar.progress
                            if (newValue > currentValue) {
                                currentValue = newValue
                                holder.progressBar.progress = currentValue
                            }
                        }
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                // Hides the bar once it is fully transparent.
                                holder.progressBar.visibility = View.GONE
                            }
                        })
                        animator.start()
                    } else {
                        // Animates the progress property from the bar's value at the moment this
                        // report arrived.
                        val animator = ObjectAnimator.ofInt(
                            holder.progressBar,
                            "progress",
                            oldProgress,
                            newProgress
                        )
                        animator.duration = 300L
                        animator.interpolator = DecelerateInterpolator()
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                // Clearing finished lets a later 100 report fade the bar again.
                                holder.finished = false
                            }
                        })
                        animator.start()
                    }
                }
            }
            else -> {
                super.onProgressChanged(view, newProgress)
                // Same progress handling as kind 0, applied to the login activity's
                // progressHolder.
                val holder = (host as PhoneLoginWebClientActivity).progressHolder
                if (holder != null) {
                    val oldProgress = holder.progressBar.progress
                    if (newProgress >= 100 && !holder.finished) {
                        holder.finished = true
                        holder.progressBar.progress = newProgress
                        var currentValue = holder.progressBar.progress
                        val animator = ObjectAnimator.ofFloat(holder.progressBar, "alpha", 1f, 0.0f)
                        animator.duration = 1500L
                        animator.interpolator = DecelerateInterpolator()
                        animator.addUpdateListener {
                            val newValue = holder.progressBar.progress
                            if (newValue > currentValue) {
                                currentValue = newValue
                                holder.progressBar.progress = currentValue
                            }
                        }
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                holder.progressBar.visibility = View.GONE
                            }
                        })
                        animator.start()
                    } else {
                        val animator = ObjectAnimator.ofInt(
                            holder.progressBar,
                            "progress",
                            oldProgress,
                            newProgress
                        )
                        animator.duration = 300L
                        animator.interpolator = DecelerateInterpolator()
                        animator.addListener(object : AnimatorListenerAdapter() {
                            override fun onAnimationEnd(animation: Animator) {
                                super.onAnimationEnd(animation)
                                holder.finished = false
                            }
                        })
                        animator.start()
                    }
                }
            }
        }
    }

    override fun onReceivedTitle(view: WebView?, title: String) {
        when (kind) {
            0 -> {
                super.onReceivedTitle(view, title)
                // Only the WebClientActivity host shows the page title in its title view.
                val titleView =
                    (host as WebClientActivity).viewBinder.titleView as AppCompatTextView
                titleView.text = title
            }
            else -> {
                // The login host keeps the default title handling.
                super.onReceivedTitle(view, title)
            }
        }
    }
}

package com.base.subscribe.widget.banner.indictor

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.ImageView
import com.raltevo.simple.BannerIndicatorUpdater
import com.raltevo.simple.PageSyncTarget
import com.raltevo.simple.PostRunnable

/**
 * Dots under a looping banner. BannerDriver attaches it once: setPager, then initDots whenever
 * the banner items change.
 */
abstract class BaseBannerIndicator @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    companion object {
        /**
         * Held in the companion, so one value is shared by every indicator.
         */
        @JvmField
        var indicatorFlags: Int = 0
    }

    /**
     * One view per banner item, in item order.
     */
    val dots = ArrayList<ImageView>()

    /**
     * Set by BannerDriver once the indicator follows a pager.
     */
    var isAttached: Boolean = false

    var pager: PageSyncTarget? = null
        private set

    /**
     * Width every dot gets when the dots are rebuilt.
     */
    abstract val dotWidth: Float

    fun setPager(pager: PageSyncTarget) {
        this.pager = pager
    }

    /**
     * Rebuilds the dots on the next frame, after the adapter has its new items.
     */
    fun initDots() {
        // Posting waits until pending work on the UI thread is done.
        post(PostRunnable(this, 0))
    }

    /**
     * Matches the dots to the items, recolours and resizes them and follows the pager again.
     */
    fun refreshDots() {
        // Without a pager there is nothing to follow, so nothing is posted.
        if (pager == null) {
            return
        }
        post(PostRunnable(this, 1))
    }

    fun updateIndicator() {
        // Runs the same step as refreshDots right away, not posted, so it must be called on the UI
        // thread.
        PostRunnable(this, 1).run()
    }

    abstract fun addDot(index: Int)

    abstract fun removeDot()

    abstract fun refreshDotColor(index: Int)

    abstract fun createPageChangeListenerHelper(): BannerIndicatorUpdater
}

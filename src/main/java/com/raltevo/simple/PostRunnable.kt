/*
 * Brings a banner indicator in line with its pager. Mode 0 only refreshes the dots. Any other mode
 * adds or removes dots until their count equals the SubscribeBannerAdapter's item count, recolours
 * every dot and sets each dot's width to dotWidth. Then, if the pager has items, it swaps the
 * pager's page-change callback for a new PageChangeSyncCallback and replays the current position.
 * Every access casts indicator.pager with !!, so a null pager or one that is not a
 * PagerPositionHelper throws.
 */
package com.raltevo.simple

import androidx.viewpager2.widget.ViewPager2
import com.base.subscribe.widget.banner.indictor.BaseBannerIndicator

class PostRunnable(val indicator: BaseBannerIndicator, val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> this.indicator.refreshDots()
            else -> {
                // Add or remove dots until their count matches the banner items
                if (this.indicator.dots.size < ((this.indicator.pager!! as PagerPositionHelper).itemSource as SubscribeBannerAdapter).items.size) {
                    // Example: 5 items and 3 dots give size 2, so addDot is called with 0 and then
                    // 1.
                    val size = ((this.indicator.pager!! as PagerPositionHelper).itemSource as SubscribeBannerAdapter).items.size - this.indicator.dots.size
                    for (index in 0 until size) {
                        this.indicator.addDot(index)
                    }
                } else if (this.indicator.dots.size > ((this.indicator.pager!! as PagerPositionHelper).itemSource as SubscribeBannerAdapter).items.size) {
                    // Example: 2 items and 5 dots give size2 3, so removeDot runs three times.
                    val size2 = this.indicator.dots.size - ((this.indicator.pager!! as PagerPositionHelper).itemSource as SubscribeBannerAdapter).items.size
                    for (index in 0 until size2) {
                        this.indicator.removeDot()
                    }
                }

                // Colouring runs after the count is fixed, so newly added dots are coloured too.
                for (position in 0 until this.indicator.dots.size) {
                    this.indicator.refreshDotColor(position)
                }

                for (dot in this.indicator.dots) {
                    val layoutParams: android.view.ViewGroup.LayoutParams = dot.layoutParams
                    // The existing LayoutParams object is changed in place.
                    layoutParams.width = this.indicator.dotWidth.toInt()
                }

                // This checks itemCount, while the count step above used items.size.
                if ((this.indicator.pager!! as PagerPositionHelper).itemSource.itemCount > 0) {
                    val pagerHelper = this.indicator.pager!! as PagerPositionHelper
                    val onPageChangeCallback: ViewPager2.OnPageChangeCallback? = pagerHelper.pageChangeCallback
                    if (onPageChangeCallback != null) {
                        // The old callback is unregistered first, so only the new callback drives
                        // the indicator.
                        pagerHelper.viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
                    }

                    // Re-attach a fresh page change callback to the pager
                    val listenerHelper = this.indicator.createPageChangeListenerHelper()
                    val attachedPager = this.indicator.pager!! as PagerPositionHelper
                    PageChangeSyncCallback(attachedPager.itemSource, listenerHelper).also {
                        attachedPager.pageChangeCallback = it
                        attachedPager.viewPager.registerOnPageChangeCallback(it)
                    }
                    // Offset 0 places the indicator on the current page straight away, without
                    // waiting for a scroll.
                    listenerHelper.onPageScrolled((this.indicator.pager!! as PagerPositionHelper).getCurrentPosition(), 0.0f)
                }
            }
        }
    }
}

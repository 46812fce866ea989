package com.raltevo.simple

import androidx.viewpager2.widget.ViewPager2

/**
 * Passes the looping pager's scroll to the indicator, with the position folded onto the real
 * items: with 3 banners, page 4 is dot 1.
 */
class PageChangeSyncCallback(
    private val itemSource: BannerPagerAdapter,
    private val listenerHelper: BannerIndicatorUpdater
) : ViewPager2.OnPageChangeCallback() {

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
        // The cast fails unless the adapter is a SubscribeBannerAdapter.
        val size = (itemSource as SubscribeBannerAdapter).items.size
        // With no banners, returning early avoids a modulo by zero.
        if (size == 0) {
            return
        }
        listenerHelper.onPageScrolled(position % size, positionOffset)
    }
}

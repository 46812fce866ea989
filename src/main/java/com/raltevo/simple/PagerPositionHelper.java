/*
 * Maps the ViewPager2 current item onto an index in the adapter's item list, using the item count
 * as a modulus.
 */
package com.raltevo.simple;

import androidx.viewpager2.widget.ViewPager2;

public final class PagerPositionHelper implements PageSyncTarget {
    public final ViewPager2 viewPager;
    public final BannerPagerAdapter itemSource;
    public ViewPager2.OnPageChangeCallback pageChangeCallback;

    public PagerPositionHelper(ViewPager2 viewPager, BannerPagerAdapter BannerPagerAdapter) {
        this.itemSource = BannerPagerAdapter;
        this.viewPager = viewPager;
    }

    public final int getCurrentPosition() {
        // itemSource must be a SubscribeBannerAdapter or the cast throws. An empty list gives 0
        // instead of a modulo by zero. For example, with 3 items and current item 7, the result is
        // 1.
        return ((SubscribeBannerAdapter) itemSource).getItems().size() == 0 ? 0 :
                viewPager.getCurrentItem() % ((SubscribeBannerAdapter) itemSource).getItems().size();
    }
}

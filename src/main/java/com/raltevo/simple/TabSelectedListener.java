/*
 * Restyles the home screen's tab bar as tabs change. On unselect, the title shrinks to 20dp and
 * the fragment marks it unselected. On select, every tab title and the indicator are recolored:
 * white when the last tab is chosen, darker colors otherwise. The chosen title then grows to 22dp,
 * and the fragment is told which style applies. fragment.binding is read on each call, so
 * recoloring is skipped whenever it is null.
 */
package com.raltevo.simple;

import android.content.res.Resources;
import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.raltevo.simple.module.home.HomeFragment;

import java.util.ArrayList;

public final class TabSelectedListener implements TabLayout.OnTabSelectedListener {
    public final ArrayList<String> tabTitles;
    public final HomeFragment fragment;

    public TabSelectedListener(ArrayList<String> tabTitles, HomeFragment fragment) {
        this.tabTitles = tabTitles;
        this.fragment = fragment;
    }

    @Override
    public void onTabReselected(TabLayout.Tab tab) {

    }

    @Override
    public void onTabUnselected(TabLayout.Tab tab) {
        // A null tab is ignored.
        if (tab == null) return;
        // If the tab has no custom view, or the view lacks home_tab_item_title, v is null;
        // setTabTextSelected is still called with null.
        TextView v = tab.getCustomView() != null ? tab.getCustomView().findViewById(R.id.home_tab_item_title) : null;
        if (v != null) v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 20f);
        fragment.setTabTextSelected(v, false);

    }

    @Override
    public void onTabSelected(TabLayout.Tab tab) {
        if (tab == null) return;
        int tabPosition = tab.getPosition();
        // the last tab switches the tab bar to the white style
        boolean isLogin = tabPosition == tabTitles.size() - 1;

        FragmentHomeBinding binding = fragment.binding;
        // When the binding or its tabLayout is null, the loop and the indicator color are skipped,
        // and only the chosen tab is restyled.
        TabLayout tabLayout = binding != null ? binding.tabLayout : null;
        if (tabLayout != null) {
            Resources res = fragment.getResources();
            int tabCount = tabLayout.getTabCount();
            // Every title is recolored first, including the chosen one; the color set later for
            // the chosen tab then overrides its color from this loop.
            for (int i2 = 0; i2 < tabCount; i2++) {
                TabLayout.Tab titleV = tabLayout.getTabAt(i2);
                View customView = titleV != null ? titleV.getCustomView() : null;
                TextView titleView = customView != null ? customView.findViewById(R.id.home_tab_item_title) : null;
                if (isLogin) {
                    if (titleView != null) titleView.setTextColor(res.getColor(R.color.color_white, null));
                } else {
                    if (titleView != null)
                        titleView.setTextColor(res.getColor(R.color.color_black_second, null));
                }
            }
            // The indicator uses white for the last tab and blue for any other.
            tabLayout.setSelectedTabIndicatorColor(res.getColor(isLogin ? R.color.color_white : R.color.color_blue, null));
        }
        TextView v = tab.getCustomView() != null ? tab.getCustomView().findViewById(R.id.home_tab_item_title) : null;
        if (v != null) v.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 22f);
        fragment.setTabTextSelected(v, true);
        // Unlike the other titles, which use color_black_second, the chosen title uses plain
        // color_black when the last tab is not selected.
        int color = isLogin ? R.color.color_white : R.color.color_black;
        if (v != null) v.setTextColor(fragment.getResources().getColor(color, null));

        // Called last, after all text and indicator styles have been applied.
        fragment.updateLoginState(isLogin);
    }
}

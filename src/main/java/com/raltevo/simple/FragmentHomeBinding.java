package com.raltevo.simple;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Binding base for fragment_home_layout: the home page tabs with the crown icon beside them, above
 * the pager that holds the translate, favourites and mine pages.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {

    /**
     * Each view may be null, so check it before use.
     */
    @Nullable
    public final AppCompatImageView icon;

    @Nullable
    public final TabLayout tabLayout;

    @Nullable
    public final ViewPager2 viewPager;

    /**
     * Views are assigned by position, so a subclass must pass them in this argument order.
     */
    protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView icon, TabLayout tabLayout, ViewPager2 viewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}

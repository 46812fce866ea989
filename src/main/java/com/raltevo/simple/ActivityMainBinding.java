package com.raltevo.simple;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

/**
 * Binding base for activity_main: the page container above a bar of five tabs, each tab a
 * container holding an icon and a label.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {

    /**
     * Each tab view is marked nullable and must be checked before use. Only tabBar,
     * fragmentContainer and rootLayout are marked non-null.
     */
    @Nullable
    public final LinearLayout fifthTabContainer;

    @NonNull
    public final LinearLayout tabBar;

    @Nullable
    public final ImageView thirdTabIcon;

    @Nullable
    public final ImageView fifthTabIcon;

    @Nullable
    public final ImageView fourthTabIcon;

    @Nullable
    public final ImageView firstTabIcon;

    @Nullable
    public final ImageView secondTabIcon;

    @Nullable
    public final LinearLayout thirdTabContainer;

    @Nullable
    public final LinearLayout fourthTabContainer;

    @Nullable
    public final LinearLayout firstTabContainer;

    @Nullable
    public final LinearLayout secondTabContainer;

    @Nullable
    public final TextView thirdTabLabel;

    @Nullable
    public final TextView fifthTabLabel;

    @Nullable
    public final TextView fourthTabLabel;

    @Nullable
    public final TextView firstTabLabel;

    @Nullable
    public final TextView secondTabLabel;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ConstraintLayout rootLayout;

    /**
     * Parameters are not in tab order: the fifth container comes first, then tabBar, then icons
     * third, fifth, fourth, first, second. Views of one type share a class, so a misordered
     * argument binds the wrong tab with no ClassCastException.
     */
    protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
            LinearLayout fifthTabContainer, LinearLayout tabBar, ImageView thirdTabIcon,
            ImageView fifthTabIcon, ImageView fourthTabIcon, ImageView firstTabIcon,
            ImageView secondTabIcon, LinearLayout thirdTabContainer, LinearLayout fourthTabContainer,
            LinearLayout firstTabContainer, LinearLayout secondTabContainer, TextView thirdTabLabel,
            TextView fifthTabLabel, TextView fourthTabLabel, TextView firstTabLabel,
            TextView secondTabLabel, FragmentContainerView fragmentContainer,
            ConstraintLayout rootLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // Fields are set once here and never change.
        this.fifthTabContainer = fifthTabContainer;
        this.tabBar = tabBar;
        this.thirdTabIcon = thirdTabIcon;
        this.fifthTabIcon = fifthTabIcon;
        this.fourthTabIcon = fourthTabIcon;
        this.firstTabIcon = firstTabIcon;
        this.secondTabIcon = secondTabIcon;
        this.thirdTabContainer = thirdTabContainer;
        this.fourthTabContainer = fourthTabContainer;
        this.firstTabContainer = firstTabContainer;
        this.secondTabContainer = secondTabContainer;
        this.thirdTabLabel = thirdTabLabel;
        this.fifthTabLabel = fifthTabLabel;
        this.fourthTabLabel = fourthTabLabel;
        this.firstTabLabel = firstTabLabel;
        this.secondTabLabel = secondTabLabel;
        this.fragmentContainer = fragmentContainer;
        this.rootLayout = rootLayout;
    }
}

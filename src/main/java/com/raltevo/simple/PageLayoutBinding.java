/*
 * Abstract data-binding base for a page with a view pager, a tab radio group, titles and several
 * images. The constructor is handed every view in the layout but keeps only nine of them as
 * fields. Subclasses supply the binding logic.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.imageview.ShapeableImageView;
import com.raltevo.simple.widget.StatusBar;

public abstract class PageLayoutBinding extends ViewDataBinding {
    public static final int VERSION = 0;

    @NonNull
    public final ViewPager2 viewPager;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final RadioGroup radioGroup;
    @NonNull
    public final AppCompatTextView tvSubtitle;
    @NonNull
    public final AppCompatImageView ivClose;
    @NonNull
    public final AppCompatImageView ivIcon;
    @NonNull
    public final ShapeableImageView ivLogo;
    @NonNull
    public final AppCompatImageView ivAvatar;
    @NonNull
    public final AppCompatImageView ivFlag;

    /**
     * Arguments are matched by position, not by name. ivClose is filled from the imageShare
     * argument. The app bar, flag, darkMode, tab buttons, status bar and autoHideClick arguments
     * are not stored.
     */
    public PageLayoutBinding(Object bindingComponent, View root, int localFieldCount, AppBarLayout appBarLayout, AppCompatImageView ivAvatar, ShapeableImageView ivLogo, AppCompatImageView flag, AppCompatImageView ivFlag, AppCompatImageView ivIcon, AppCompatImageView darkMode, AppCompatImageView imageShare, RadioButton btnTab1, RadioButton btnTab2, RadioGroup radioGroup, StatusBar statusBar, AppCompatTextView tvTitle, AppCompatTextView autoHideClick, AppCompatTextView tvSubtitle, ViewPager2 viewPager) {
        // localFieldCount passes on to ViewDataBinding, which sizes its tracking of observed
        // fields with it.
        super(bindingComponent, root, localFieldCount);
        this.ivAvatar = ivAvatar;
        this.ivLogo = ivLogo;
        this.ivIcon = ivIcon;
        this.ivClose = imageShare;
        this.ivFlag = ivFlag;
        this.radioGroup = radioGroup;
        this.tvTitle = tvTitle;
        this.tvSubtitle = tvSubtitle;
        this.viewPager = viewPager;
    }
}

package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_wx_login: the title bar with back, and a loading area shown while the
 * WeChat login runs.
 */
public abstract class BaseConstraintLayoutBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final FrameLayout flLoading;

    @NonNull
    public final AppCompatImageView backImg;

    @NonNull
    public final ConstraintLayout rl;

    @NonNull
    public final AppCompatTextView fTitle;

    /**
     * Called by the layout's binding implementation with the views of activity_wx_login, in this
     * argument order.
     */
    protected BaseConstraintLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView back, FrameLayout flLoading, AppCompatImageView backImg,
            ConstraintLayout rl, AppCompatTextView fTitle) {
        // _localFieldCount is the number of observable objects that the layout's expressions
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.back = back;
        this.flLoading = flLoading;
        this.backImg = backImg;
        this.rl = rl;
        this.fTitle = fTitle;
    }
}

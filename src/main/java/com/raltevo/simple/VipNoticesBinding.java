package com.raltevo.simple;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_vip_notices: the close button above the notices content.
 */
public abstract class VipNoticesBinding extends ViewDataBinding {

    /**
     * Null when the layout configuration lacks this view, so check before use.
     */
    @Nullable
    public final AppCompatImageView closeButton;

    @Nullable
    public final FrameLayout contentLayout;

    /**
     * The subclass passes the views it found. This class only stores them.
     */
    protected VipNoticesBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatImageView closeButton, FrameLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.closeButton = closeButton;
        this.contentLayout = contentLayout;
    }
}

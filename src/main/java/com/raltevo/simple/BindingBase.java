package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for dialog_online_custom_layout: a title, a message, close, and the cancel, ads and
 * buy buttons.
 */
public abstract class BindingBase extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView btnCancel;

    @NonNull
    public final AppCompatTextView info;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView title;

    @NonNull
    public final AppCompatTextView btnAds;

    @NonNull
    public final AppCompatTextView btnBuy;

    /**
     * Called by the layout's binding implementation with the views of dialog_online_custom_layout,
     * in this argument order.
     */
    protected BindingBase(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView btnCancel, AppCompatTextView info, AppCompatImageView close,
            AppCompatTextView title, AppCompatTextView btnAds, AppCompatTextView btnBuy) {
        // _localFieldCount is the number of observable objects that the layout's expressions
        // watch.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnCancel = btnCancel;
        this.info = info;
        this.close = close;
        this.title = title;
        this.btnAds = btnAds;
        this.btnBuy = btnBuy;
    }
}

package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for dialog_warn_layout: a warning message and the button that closes it.
 */
public abstract class ComponentDataBinding extends ViewDataBinding {

    /**
     * NonNull: dialog_warn_layout must provide both the confirm and the message view in every
     * variant of the layout.
     */
    @NonNull
    public final AppCompatTextView warnConfirm;

    @NonNull
    public final AppCompatTextView warnMessage;

    protected ComponentDataBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatTextView warnConfirm, AppCompatTextView warnMessage) {
        super(_bindingComponent, _root, _localFieldCount);
        this.warnConfirm = warnConfirm;
        this.warnMessage = warnMessage;
    }
}

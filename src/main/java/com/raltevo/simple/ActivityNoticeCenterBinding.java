package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_notice_center: the notice centre screen.
 */
public abstract class ActivityNoticeCenterBinding extends ViewDataBinding {

    protected ActivityNoticeCenterBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

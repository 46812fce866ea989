package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_complaint: the complaint page.
 */
public abstract class ComplaintBinding extends ViewDataBinding {

    protected ComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

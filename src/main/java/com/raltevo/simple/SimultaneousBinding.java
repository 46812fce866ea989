package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_simultaneous_translation_layout: the simultaneous interpretation page.
 */
public abstract class SimultaneousBinding extends ViewDataBinding {

    protected SimultaneousBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_home_collect_layout: the favourites page.
 */
public abstract class FragmentCollectBinding extends ViewDataBinding {

    protected FragmentCollectBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

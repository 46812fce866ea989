package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_sub_multi_productes_layout: the sub multi products screen.
 */
public abstract class SubMultiProductsBinding extends ViewDataBinding {

    /**
     * Declares no view fields; only the root is bound.
     */
    protected SubMultiProductsBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

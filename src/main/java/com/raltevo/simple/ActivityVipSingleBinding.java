package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding base for activity_vip_single_item: the single VIP product screen.
 */
public abstract class ActivityVipSingleBinding extends ViewDataBinding {

    /**
     * Only passes its arguments on; view fields and dirty state live in the subclass.
     */
    protected ActivityVipSingleBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}

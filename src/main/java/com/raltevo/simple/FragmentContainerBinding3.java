/*
 * Abstract binding base for a fragment container layout. The constructor accepts the
 * FragmentContainerView but stores no reference, passing only the common arguments to
 * ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentContainerBinding3 extends ViewDataBinding {

    public FragmentContainerBinding3(Object bindingComponent, View root, int localFieldCount, FragmentContainerView fragmentContainer) {
        super(bindingComponent, root, localFieldCount);
    }
}

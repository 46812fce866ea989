/*
 * Data binding for a layout whose root holds a single fragment container. With no variables and no
 * observed fields, its bind cycle only sets and clears one dirty bit. Construction maps two slots,
 * root and container, tags the root and requests the first bind.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public class FragmentContainerBinding extends NavHostLayoutBinding {

    @Nullable
    public static final SparseIntArray ID_MAP;
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_MAP = sparseIntArray;
        // The container id maps to slot 1, which the constructor reads back.
        sparseIntArray.put(R.id.nav_host_fragment, 1);
    }

    public FragmentContainerBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 2, null, ID_MAP));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Nothing to bind, so executing only marks the binding clean.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Bit 1 is the only flag this binding uses.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No fields are observed, so a change never dirties this binding.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private FragmentContainerBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observed fields; slot 1 holds the fragment container.
        super(dataBindingComponent, view, 0, (FragmentContainerView) objArr[1]);
        // Starts fully dirty until invalidateAll below narrows the flags to 1 and schedules the
        // bind.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

/*
 * Binds a layout whose root FrameLayout holds two AppCompatTextView children, found by view id and
 * stored in a three-slot array. The public constructor runs mapBindings, and the private one hands
 * slots 2 and 1 to ComponentDataBinding and then tags the root. With no variables or observed
 * fields, dirtyFlags only records whether a rebind is pending: invalidateAll sets it to 1 and
 * executeBindings clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DialogWarnLayoutBinding extends ComponentDataBinding {

    @Nullable
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    public long dirtyFlags = -1L;

    static {
        // Each entry maps a view id to its slot in the array that mapBindings fills; slot 0 is the
        // root.
        viewsWithIds.put(2131297544, 1);
        viewsWithIds.put(2131297543, 2);
    }

    public DialogWarnLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Three slots: the root plus the two mapped text views.
        this(dataBindingComponent, view,
                ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, viewsWithIds));
    }

    // Receives the views already mapped by mapBindings, so they can be handed to the super constructor
    private DialogWarnLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view,
                                    Object[] objArr) {
        super(dataBindingComponent, view, 0,
                (AppCompatTextView) objArr[2],
                (AppCompatTextView) objArr[1]);

        FrameLayout frameLayout0 = (FrameLayout) objArr[0];
        frameLayout0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }
}

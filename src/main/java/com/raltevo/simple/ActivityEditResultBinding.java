/*
 * Binding for a layout with no variables or expressions. The constructor looks up ten view slots
 * under the root, passes nine of them to EditResultBinding, clears the root's tag and marks itself
 * dirty. invalidateAll sets mDirtyFlags and requests a rebind, and hasPendingBindings reports
 * whether the flags are nonzero. executeBindings only clears the flags, because there is nothing
 * to apply.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ActivityEditResultBinding extends EditResultBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the array that mapBindings fills. Slot 0 is not listed
        // here, so it is filled from the root's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297606, 1);
        sViewsWithIds.put(2131297360, 2);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 3);
        sViewsWithIds.put(2131297096, 4);
        sViewsWithIds.put(2131297505, 5);
        sViewsWithIds.put(2131297521, 6);
        sViewsWithIds.put(2131296838, 7);
        sViewsWithIds.put(2131296818, 8);
        sViewsWithIds.put(2131296827, 9);
    }

    public ActivityEditResultBinding(@Nullable DataBindingComponent bindingComponent,
                                     @NonNull View root) {
        // An array size of 10 covers slots 0 through 9, which the private constructor reads.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityEditResultBinding(@Nullable DataBindingComponent bindingComponent,
                                      @NonNull View root, Object[] bindings) {
        // Each cast relies on the slot holding the view type the layout declares, and a mismatch
        // throws ClassCastException here. After the lookup, the root's tag is cleared.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[8],
                (AppCompatImageView) bindings[9], (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (View) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones initial flags with 1, so a first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called after the synchronized block ends, so the lock is not held while the rebind is
        // requested.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a change never triggers a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Reports every variable id as set without storing anything.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flags makes hasPendingBindings return false until the next
            // invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

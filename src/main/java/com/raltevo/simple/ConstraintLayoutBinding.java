/*
 * Data-binding class for a layout with a back button, images, a title and a loading frame. It maps
 * the tagged views into an array and hands them to the base class. The layout has no variables, so
 * a binding pass only clears the dirty flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class ConstraintLayoutBinding extends BaseConstraintLayoutBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, which is why
        // mapBindings is told 6 slots: the root plus these five.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl, 1);
        // This id comes from another module's R class, not this package's.
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 2);
        sViewsWithIds.put(R.id.back_img, 3);
        sViewsWithIds.put(R.id.f_title, 4);
        sViewsWithIds.put(R.id.fl_loading, 5);
    }

    /**
     * -1 has every bit set; the constructor soon sets it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public ConstraintLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: the view with id back lands in bindings[2] and goes to the base class as its
        // first view, cast to AppCompatImageView.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ConstraintLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[2],
                (FrameLayout) bindings[5],
                (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[1],
                (AppCompatTextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind, so a binding pass is scheduled right
        // after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, because there are no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // There is nothing to set on the views, so a binding pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}

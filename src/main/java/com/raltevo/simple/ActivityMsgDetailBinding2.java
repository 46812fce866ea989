/*
 * Binds the message detail layout's views into the slots of ActivityMsgDetailBinding, with no
 * variables or expressions. A static table sends view ids to slots of the array that mapBindings
 * fills, and the private constructor casts each slot to the parent's parameter types. The only
 * state is dirtyFlags: invalidateAll sets it and requests a rebind, executeBindings resets it, and
 * hasPendingBindings tests it for nonzero.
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

public class ActivityMsgDetailBinding2 extends ActivityMsgDetailBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    public long dirtyFlags = -1L;

    static {
        // Seven view ids, each mapped to its index in the bindings array; slot 0 has no entry
        // here.
        viewIds.put(2131296977, 1);
        viewIds.put(2131296978, 2);
        viewIds.put(2131296980, 3);
        viewIds.put(2131296788, 4);
        viewIds.put(2131296983, 5);
        viewIds.put(2131296982, 6);
        viewIds.put(2131296981, 7);
    }

    public ActivityMsgDetailBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // Eight slots: the seven indexes above plus slot 0, which becomes the ConstraintLayout
        // passed fourth to the parent.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 8, null, viewIds));
    }

    private ActivityMsgDetailBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view, Object[] bindings) {
        // The casts rely on each index holding the expected widget type; a mismatch throws
        // ClassCastException while the binding is built.
        super(dataBindingComponent, view, 0, (AppCompatImageView) bindings[4], (ConstraintLayout) bindings[1], (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[3], (AppCompatTextView) bindings[7], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[5]);
        // The container's tag is cleared once mapping is done, before the root is tagged with this
        // binding.
        ActivityMsgDetailBinding2.super.container.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so execution just marks the binding clean.
            this.dirtyFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1;
        }
        // Called after the flag is set and outside the lock, so the requested pass finds the
        // binding dirty.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object data) {
        return true;
    }
}

/*
 * Binds a layout's views into the slots of PlayerLayoutBinding without any variables or
 * expressions. A static table sends each view id to a slot of the array that mapBindings fills,
 * and the private constructor casts those slots to the view types the parent expects. Binding
 * state lives only in dirtyFlags. invalidateAll marks it dirty and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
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

import com.airbnb.lottie.LottieAnimationView;

public class ActivityCollectAndHistoryResultBinding extends PlayerLayoutBinding {
    @Nullable
    public static final SparseIntArray viewIds = new SparseIntArray();
    /**
     * Starts at -1 so the binding already counts as pending before invalidateAll runs; the
     * constructor then sets it to 1.
     */
    public long dirtyFlags = -1L;

    static {
        // Each entry maps a view id to its index in the bindings array; index 0 has no entry in
        // this table.
        viewIds.put(2131296501, 1);
        viewIds.put(2131296510, 2);
        viewIds.put(2131296507, 3);
        viewIds.put(2131296511, 4);
        viewIds.put(2131296508, 5);
        viewIds.put(2131296504, 6);
        viewIds.put(2131296503, 7);
        viewIds.put(2131296502, 8);
        viewIds.put(2131296506, 9);
        viewIds.put(2131296505, 10);
    }

    public ActivityCollectAndHistoryResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has eleven slots: the ten indexes listed above plus slot 0, which the private
        // constructor casts to ConstraintLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, viewIds));
    }

    private ActivityCollectAndHistoryResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot indexes must follow the parent constructor's parameter order; an index that lands
        // on a different view type throws ClassCastException here.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[8], (AppCompatImageView) bindings[7], (AppCompatImageView) bindings[6], (LottieAnimationView) bindings[10], (LottieAnimationView) bindings[9], (View) bindings[3], (View) bindings[5], (ConstraintLayout) bindings[0], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        // mapBindings has already read the layout's tags, so the contentLayout tag is cleared
        // before setRootTag stores this binding on the root.
        this.contentLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the dirty marker, under the same lock
            // used by invalidateAll and hasPendingBindings.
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
        // The rebind is requested after the flag is set and outside the lock, so the scheduled
        // pass sees the pending state.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }
}

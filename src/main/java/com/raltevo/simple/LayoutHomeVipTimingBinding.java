package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for layout_home_vip_timing: the home VIP offer countdown, with no variables; the
 * four lines show the time left (see CountDownTimeUtils.getCountDownTime).
 */
public class LayoutHomeVipTimingBinding extends ViewDataBinding {

    @NonNull
    public final AppCompatTextView line1;

    @NonNull
    public final AppCompatTextView line2;

    @NonNull
    public final AppCompatTextView line3;

    @NonNull
    public final AppCompatTextView line4;

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot n here must match bindings[n] read for line n in the constructor.
        sViewsWithIds.put(R.id.line1, 1);
        sViewsWithIds.put(R.id.line2, 2);
        sViewsWithIds.put(R.id.line3, 3);
        sViewsWithIds.put(R.id.line4, 4);
    }

    /**
     * -1 sets every bit, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public LayoutHomeVipTimingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: the root plus four lines.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private LayoutHomeVipTimingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.line1 = (AppCompatTextView) bindings[1];
        this.line2 = (AppCompatTextView) bindings[2];
        this.line3 = (AppCompatTextView) bindings[3];
        this.line4 = (AppCompatTextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first binding pass at once.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit is enough: with no variables, invalidation is all or nothing.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // No variables, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flags is all this does.
            mDirtyFlags = 0;
        }
    }
}

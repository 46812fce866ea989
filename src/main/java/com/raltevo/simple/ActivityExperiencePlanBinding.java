package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Data binding for activity_experience_plan: the experience plan pictures in their layout, with no
 * variables.
 */
public class ActivityExperiencePlanBinding extends ImageViewBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The root is slot 0, experienceLayout slot 1, and the three images slots 2 to 4, giving 5
        // slots.
        sViewsWithIds.put(R.id.experienceLayout, 1);
        sViewsWithIds.put(R.id.experienceImage1, 2);
        sViewsWithIds.put(R.id.experienceImage2, 3);
        sViewsWithIds.put(R.id.experienceImage3, 4);
    }

    private long mDirtyFlags = -1;

    public ActivityExperiencePlanBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityExperiencePlanBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass takes the three images first and the layout last, so slot 1 is passed
        // after slots 2 to 4. A wrong order swaps the views or fails the cast.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2],
                (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[4],
                (ConstraintLayout) bindings[1]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Schedules the first bind, which only clears the dirty flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

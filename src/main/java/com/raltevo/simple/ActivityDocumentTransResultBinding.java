package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;

/**
 * Data binding for activity_document_trans_result: the translated document with its title bar,
 * preview area and progress, with no variables.
 */
public class ActivityDocumentTransResultBinding extends DocTransResultBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps each view id to its slot in the bindings array. Slot 0 is the root, so 10 ids need
        // 11 slots.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.docResultBack, 1);
        sViewsWithIds.put(R.id.docResultTitle, 2);
        sViewsWithIds.put(R.id.docResultImage, 3);
        sViewsWithIds.put(R.id.docResultHeader, 4);
        sViewsWithIds.put(R.id.docResultSubtitle, 5);
        sViewsWithIds.put(R.id.docResultBarrier, 6);
        sViewsWithIds.put(R.id.docResultDivider, 7);
        sViewsWithIds.put(R.id.docResultContainer, 8);
        sViewsWithIds.put(R.id.docResultProgress, 9);
        sViewsWithIds.put(R.id.docResultContent, 10);
    }

    private long mDirtyFlags = -1;

    public ActivityDocumentTransResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 is the root plus the ten ids above; adding a view id means raising this count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityDocumentTransResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, not slot order: the barrier in slot 6
        // comes second and the progress in slot 9 third. A wrong slot throws ClassCastException or
        // binds the wrong view.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[1], (Barrier) bindings[6],
                (ProgressBar) bindings[9], (FrameLayout) bindings[8],
                (AppCompatTextView) bindings[2], (AppCompatImageView) bindings[3],
                (ConstraintLayout) bindings[4], (AppCompatTextView) bindings[5],
                (AppCompatTextView) bindings[10], (View) bindings[7]);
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

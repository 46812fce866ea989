/*
 * Binds the camera result screen's layout: mapBindings fills a seven-slot array with the root
 * view, one included layout's binding and five views found by id, and the private constructor
 * hands those to the parent class. The included binding is the only thing observed. When it
 * reports a change, bit 1 of mDirtyFlags is set, and invalidateAll sets the flags to 2.
 * executeBindings clears the flags and then runs the included binding's pending work. This binding
 * has no expressions or variables of its own.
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
import androidx.lifecycle.LifecycleOwner;

public class ActivityCameraResultBinding2 extends ActivityCameraResultBinding {

    /**
     * Room for seven bindings; only index 0, the root, declares an include.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(7);

    /**
     * Maps each resource id to the slot in the mapBindings array where its view lands; the
     * constructor reads slots 2 to 6 from it.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 0 means nothing pending, 1 means the included content changed and 2 means a full invalidate;
     * reads and writes happen under the instance lock.
     */
    public long mDirtyFlags;

    static {
        // The root (index 0) includes layout_camera_translator_result, and its binding goes into
        // slot 1.
        sIncludes.setIncludes(0, new String[]{"layout_camera_translator_result"}, new int[]{1}, new int[]{2131493022});
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The slot numbers, not the order of the puts, decide where each view appears in the
        // array.
        sparseIntArray.put(2131296446, 2);
        sViewsWithIds.put(2131296438, 3);
        sViewsWithIds.put(2131296439, 4);
        sViewsWithIds.put(2131296447, 5);
        sViewsWithIds.put(2131296448, 6);
    }

    public ActivityCameraResultBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // The result has seven entries: root at 0, the included binding at 1, and the id-mapped
        // views at 2 to 6.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 7, sIncludes, sViewsWithIds));
    }

    private ActivityCameraResultBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // The third argument, 1, is the number of observed local fields, which is just the
        // included binding at local field id 0. The casts follow the parent's parameter order, so
        // slots 3 and 4 come before slot 2.
        super(dataBindingComponent, view, 1, (AppCompatImageView) objArr[3], (AppCompatImageView) objArr[4], (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (ContentResultBinding) objArr[1]);
        // Overwritten straight away by invalidateAll, which sets the flags to 2.
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Attaches the included binding to this one so that its changes are routed through this
        // binding.
        setContainedBinding(this.content);
        // Tags the root view with this binding so the binding can be found again from the view.
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // The flags are cleared before the work runs, so a change that arrives during the run
        // marks the binding dirty again.
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
        // This is the only work done here, because the layout's own views have no bound
        // expressions.
        ViewDataBinding.executeBindingsOn(this.content);
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Own flags are checked under the lock first; the included binding is asked only when
            // they are clear.
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.content.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 2 rather than OR-ing replaces any pending bit 1, since a full invalidate
            // covers it.
            this.mDirtyFlags = 2L;
        }
        // The included binding is invalidated as well, so the next pass rebinds both.
        this.content.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int i) {
        // Only local field 0, the included binding, is observed; any other id is reported as
        // unhandled.
        if (localFieldId != 0) {
            return false;
        }
        return onChangeLayoutCameraResult((ContentResultBinding) obj, i);
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner, so both react to the same lifecycle.
        this.content.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // No variables are declared, so every id is accepted and nothing is stored.
        return true;
    }

    private boolean onChangeLayoutCameraResult(ContentResultBinding contentResultBinding, int i) {
        // Only a fieldId of 0 counts; any other property id leaves the flags alone and returns
        // false.
        if (i != 0) {
            return false;
        }
        synchronized (this) {
            // The bit is OR-ed in, so a pending full invalidate (2) is kept, giving 3.
            this.mDirtyFlags |= 1;
        }
        return true;
    }
}

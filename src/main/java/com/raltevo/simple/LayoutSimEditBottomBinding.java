package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.imageview.ShapeableImageView;

/**
 * Data binding for layout_sim_edit_bottom: the play / pause / stop panel at the bottom of the simultaneous interpretation page, with no variables.
 */
public class LayoutSimEditBottomBinding extends ControlPanelBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // The slot numbers must match the bindings[n] passed to the super constructor.
        sViewsWithIds.put(R.id.sim_panel_primary_image, 1);
        sViewsWithIds.put(R.id.sim_panel_primary_shape, 2);
        sViewsWithIds.put(R.id.sim_panel_secondary_image, 3);
        sViewsWithIds.put(R.id.sim_panel_secondary_shape, 4);
        sViewsWithIds.put(R.id.sim_panel_tertiary_image, 5);
        sViewsWithIds.put(R.id.sim_panel_tertiary_shape, 6);
        sViewsWithIds.put(R.id.sim_panel_primary_label, 7);
        sViewsWithIds.put(R.id.sim_panel_secondary_label, 8);
        sViewsWithIds.put(R.id.sim_panel_tertiary_label, 9);
    }

    /**
     * -1 sets every bit, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public LayoutSimEditBottomBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View[] roots) {
        // Ids are searched under every root, but roots[0] is the binding's root. 10 slots: the
        // root plus nine ids.
        this(bindingComponent, roots[0], mapBindings(bindingComponent, roots, 10, null, sViewsWithIds));
    }

    private LayoutSimEditBottomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed per button as image then shape, primary to tertiary, then the three labels.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[1],
                (ShapeableImageView) bindings[2],
                (AppCompatImageView) bindings[3],
                (ShapeableImageView) bindings[4],
                (AppCompatImageView) bindings[5],
                (ShapeableImageView) bindings[6],
                (AppCompatTextView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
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

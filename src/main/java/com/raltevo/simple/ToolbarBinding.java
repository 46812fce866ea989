/*
 * Data binding for a toolbar layout, mapping the root and eleven child views into twelve slots and
 * handing them to the parent binding as typed fields. With no variables or observed fields, its
 * bind cycle only sets and clears a single dirty bit. Construction tags the root and requests the
 * first bind.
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

public class ToolbarBinding extends ToolbarLayoutBinding {

    @Nullable
    public static final SparseIntArray ID_MAP;
    public long mDirtyFlags;

    static {
        // Each id maps to a slot index that the private constructor reads back, so an id and its
        // number must change together.
        SparseIntArray sparseIntArray = new SparseIntArray();
        ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.toolbar, 1);
        sparseIntArray.put(R.id.centerGroupLayout, 2);
        // Ids from other R classes still map into this layout's slots.
        sparseIntArray.put(com.tools.pay.huawei.R.id.back, 3);
        sparseIntArray.put(R.id.end, 4);
        sparseIntArray.put(com.tools.pay.R.id.divider, 5);
        sparseIntArray.put(R.id.start, 6);
        sparseIntArray.put(R.id.centerGroup, 7);
        sparseIntArray.put(R.id.centerBtnGroup, 8);
        sparseIntArray.put(R.id.history, 9);
        sparseIntArray.put(R.id.right_btn_group, 10);
        sparseIntArray.put(R.id.empty, 11);
    }

    public ToolbarBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 12, null, ID_MAP));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending only until executeBindings clears the bit set by invalidateAll.
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Returns false because no field is observed.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        // Reports every variable as handled without storing it.
        return true;
    }

    private ToolbarBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent constructor's order, not slot order: slot 3 comes first and
        // slot 1 last, and the 0 is the number of observed fields.
        super(dataBindingComponent, view, 0, (AppCompatImageView) objArr[3], (ConstraintLayout) objArr[4], (ConstraintLayout) objArr[11], (View) objArr[5], (ConstraintLayout) objArr[2], (AppCompatTextView) objArr[9], (AppCompatTextView) objArr[7], (AppCompatTextView) objArr[8], (AppCompatTextView) objArr[10], (AppCompatTextView) objArr[6], (View) objArr[1]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }
}

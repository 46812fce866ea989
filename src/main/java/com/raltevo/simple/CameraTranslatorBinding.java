/*
 * Data binding for the camera translator screen, mapping the root into eight slots, one of them an
 * included preview layout whose binding is nested here. It has no variables of its own, so a bind
 * pass only clears its dirty flags and runs the preview binding. Invalidation and lifecycle owner
 * changes are forwarded to the nested binding too.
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

public class CameraTranslatorBinding extends ResultViewBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    @Nullable
    public static final SparseIntArray SPARSE_IDS;
    public long mDirtyFlags;

    static {
        // Eight slots, with the root (slot 0) including the preview layout at slot 1.
        ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        INCLUDED_LAYOUTS = includedLayouts;
        includedLayouts.setIncludes(0, new String[]{"layout_camera_translator_preview"}, new int[]{1}, new int[]{R.layout.layout_camera_translator_preview});
        SparseIntArray sparseIntArray = new SparseIntArray();
        SPARSE_IDS = sparseIntArray;
        // Each view id maps to a slot index in the array from mapBindings, and the private
        // constructor reads slots 2 to 7 by these numbers, so an id and its index must change
        // together.
        sparseIntArray.put(R.id.btnBack, 2);
        sparseIntArray.put(R.id.btnAlbum, 3);
        sparseIntArray.put(R.id.btnVoice, 4);
        sparseIntArray.put(R.id.btnLanguage, 5);
        sparseIntArray.put(R.id.btnLangTarget, 6);
        sparseIntArray.put(R.id.result, 7);
    }

    public CameraTranslatorBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 8, INCLUDED_LAYOUTS, SPARSE_IDS));
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            // Nothing reads variables here, so executing only resets the flags before running the
            // preview binding.
            this.mDirtyFlags = 0L;
        }
        ViewDataBinding.executeBindingsOn(this.cameraLayout);
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending if this binding is dirty or the nested preview binding still has work.
        return this.cameraLayout.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            // Sets bit 2 as a full invalidation and invalidates the preview before requesting a
            // rebind.
            this.mDirtyFlags = 2L;
        }
        this.cameraLayout.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int i, Object obj, int i2) {
        // Only observed field 0, the preview binding, with change id 0 sets dirty bit 1.
        if (i != 0) {
            return false;
        }
        LayoutCameraTranslatorPreviewBinding preview = (LayoutCameraTranslatorPreviewBinding) obj;
        if (i2 != 0) {
            return false;
        }
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int i, @Nullable Object obj) {
        return true;
    }

    private CameraTranslatorBinding(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // Arguments follow the parent constructor's order, not slot order; the 1 is the number of
        // observed fields.
        super(dataBindingComponent, view, 1, (AppCompatImageView) objArr[4], (AppCompatTextView) objArr[5], (AppCompatTextView) objArr[6], (AppCompatImageView) objArr[3], (ConstraintLayout) objArr[2], (LayoutCameraTranslatorPreviewBinding) objArr[1], (View) objArr[7]);
        this.mDirtyFlags = -1L;
        ((ConstraintLayout) objArr[0]).setTag(null);
        // Registers the preview as a child binding so rebinds reach it.
        setContainedBinding(this.cameraLayout);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Kept in step so the preview binding observes with the same lifecycle owner.
        this.cameraLayout.setLifecycleOwner(lifecycleOwner);
    }
}

/*
 * Binding for a camera preview layout with no variables. The constructor fills thirteen slots
 * under the root, passes twelve of them plus the root container to PreviewBindingHolder, then
 * clears previewContainer's tag and marks itself dirty. invalidateAll sets mDirtyFlags to 1 and
 * requests a rebind, hasPendingBindings reports whether the flags are nonzero, and executeBindings
 * only clears them.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.raltevo.simple.widget.RadiusCardView;

public class LayoutCameraTranslatorPreviewBinding extends PreviewBindingHolder {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 12 are looked up by id. Slot 0 is absent, so mapBindings fills it from the
        // root's binding tag.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297111, 1);
        sViewsWithIds.put(2131296432, 2);
        sViewsWithIds.put(2131296452, 3);
        sViewsWithIds.put(2131297113, 4);
        sViewsWithIds.put(2131297114, 5);
        sViewsWithIds.put(2131297115, 6);
        sViewsWithIds.put(2131297116, 7);
        sViewsWithIds.put(2131297112, 8);
        sViewsWithIds.put(2131297118, 9);
        sViewsWithIds.put(2131296425, 10);
        sViewsWithIds.put(2131297117, 11);
        sViewsWithIds.put(2131297119, 12);
    }

    public LayoutCameraTranslatorPreviewBinding(@Nullable DataBindingComponent bindingComponent,
                                                @NonNull View root) {
        // An array size of 13 covers slots 0 through 12.
        this(bindingComponent, root,
                ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }

    private LayoutCameraTranslatorPreviewBinding(@Nullable DataBindingComponent bindingComponent,
                                                 @NonNull View root, Object[] bindings) {
        // The superclass arguments do not follow slot order: the first view passed is slot 10 and
        // the second is the root in slot 0. Each cast throws ClassCastException if the slot holds
        // another type.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[10], (ConstraintLayout) bindings[0],
                (RadiusCardView) bindings[2], (PreviewView) bindings[3], (View) bindings[1],
                (ConstraintLayout) bindings[8], (View) bindings[4], (View) bindings[5], (View) bindings[6],
                (View) bindings[7], (AppCompatImageView) bindings[11], (AppCompatImageView) bindings[9],
                (AppCompatTextView) bindings[12]);
        // Clears the tag on the superclass's previewContainer view after the lookup.
        this.previewContainer.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones initial flags with 1 and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Called once the lock is released.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, a change never asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is reported as accepted, and nothing is stored.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the flags are reset, which makes
            // hasPendingBindings false until the next invalidateAll.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}

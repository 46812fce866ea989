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
import com.github.chrisbanes.photoview.PhotoView;

/**
 * Data binding for layout_camera_translator_result: the camera translation result, with no
 * variables.
 */
public class LayoutCameraTranslatorResultBinding extends ContentResultBinding {

    /**
     * Maps each view id to its slot in the mapBindings array; slot 0 is the root.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contentView, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(R.id.imageView, 3);
        sViewsWithIds.put(R.id.photoView, 4);
        sViewsWithIds.put(R.id.loadingView, 5);
        sViewsWithIds.put(R.id.languageText, 6);
        sViewsWithIds.put(R.id.switchButton, 7);
    }

    /**
     * -1 sets every bit, so bindings count as pending until the first executeBindings.
     */
    private long mDirtyFlags = -1;

    public LayoutCameraTranslatorResultBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root plus the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private LayoutCameraTranslatorResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots reach the super constructor in its parameter order, not in slot order: container
        // (slot 2) comes before contentView (slot 1).
        super(bindingComponent, root, 0, (ConstraintLayout) bindings[2], (View) bindings[1],
                (AppCompatImageView) bindings[3], (PhotoView) bindings[4],
                (AppCompatTextView) bindings[6], (AppCompatImageView) bindings[7],
                (LottieAnimationView) bindings[5]);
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

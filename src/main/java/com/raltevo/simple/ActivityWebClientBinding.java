package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for activity_web_client: the web page screen (back button, title, load progress,
 * and the container the WebView is added to), with no variables.
 */
public class ActivityWebClientBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; these ids take slots 1 to 4, matching the casts in the constructor.
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.progressBar, 3);
        sViewsWithIds.put(R.id.flContainer, 4);
    }

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final AppCompatImageView ivBack;
    @NonNull
    public final AppCompatTextView tvTitle;
    @NonNull
    public final ProgressBar progressBar;
    @NonNull
    public final FrameLayout flContainer;

    private long mDirtyFlags = -1;

    public ActivityWebClientBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityWebClientBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout's view at that slot changes type.
        clRoot = (ConstraintLayout) bindings[0];
        ivBack = (AppCompatImageView) bindings[1];
        tvTitle = (AppCompatTextView) bindings[2];
        progressBar = (ProgressBar) bindings[3];
        flContainer = (FrameLayout) bindings[4];
        // Clears the root's tag once mapBindings has read it.
        clRoot.setTag(null);
        // Lets DataBindingUtil.getBinding find this binding from the root.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Any nonzero value marks a pending rebind.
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
        // No variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; this only clears the dirty state.
            mDirtyFlags = 0;
        }
    }
}

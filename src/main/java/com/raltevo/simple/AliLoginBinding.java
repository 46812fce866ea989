package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding of activity_ali_login for the old Alipay login page: the root, the close button,
 * the agreement text and check box and the login button. No variables.
 */
public class AliLoginBinding extends ViewDataBinding {

    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 0 is the root; these ids take slots 1 to 4, matching the casts in the constructor.
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.tv_login_bottom_info, 2);
        sViewsWithIds.put(R.id.fl_ali_login, 3);
        sViewsWithIds.put(R.id.cb_protocol, 4);
    }

    @NonNull
    public final ConstraintLayout clRoot;
    @NonNull
    public final ImageView ivClose;
    @NonNull
    public final TextView tvAgreement;
    @NonNull
    public final FrameLayout flLogin;
    /** The agreement check box. */
    @NonNull
    public final CheckBox agreeView;

    private long mDirtyFlags = -1;

    public AliLoginBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 5 slots: root plus the four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private AliLoginBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched.
        super(bindingComponent, root, 0);
        // Each cast throws ClassCastException if the layout's view at that slot changes type.
        this.clRoot = (ConstraintLayout) bindings[0];
        this.ivClose = (ImageView) bindings[1];
        this.tvAgreement = (TextView) bindings[2];
        this.flLogin = (FrameLayout) bindings[3];
        this.agreeView = (CheckBox) bindings[4];
        // Clears the root's tag once mapBindings has read it.
        this.clRoot.setTag(null);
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

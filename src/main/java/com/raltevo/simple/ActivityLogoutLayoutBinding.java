/*
 * Binds the logout screen's views to LogoutBinding fields, with no data variables. The constructor
 * collects the root plus six id-mapped views into a seven-entry array and passes the six views to
 * the superclass in its own order. It then clears the root's tag and calls invalidateAll, which
 * sets the dirty flag to 1 and requests a rebind. executeBindings later clears the flag and does
 * nothing else.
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

public class ActivityLogoutLayoutBinding extends LogoutBinding {
    @Nullable public static final SparseIntArray viewIdMap;static {viewIdMap = new SparseIntArray();viewIdMap.put(R.id.logout, 1);viewIdMap.put(2131297360, 2);viewIdMap.put(com.tools.pay.huawei.R.id.back, 3);viewIdMap.put(R.id.bg_bottom, 4);viewIdMap.put(R.id.cancel, 5);viewIdMap.put(R.id.confirm, 6);}

    public long dirtyFlags;

    public ActivityLogoutLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityLogoutLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slots follow viewIdMap: 3 is back and 4 is bg_bottom as images, 2 is the layout found by
        // the numeric id, 6 is confirm, 5 is cancel and 1 is logout.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[3], (AppCompatImageView)bindings[4], (ConstraintLayout)bindings[2], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[5], (View)bindings[1]);

        this.dirtyFlags = -1L;
        ConstraintLayout mainLayout = (ConstraintLayout)bindings[0];
        mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while dirtyFlags is nonzero, read under the same lock that invalidateAll and
            // executeBindings use to write it.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        switch (variableId) {
        default: 
            // Accepts and ignores any variable id.
            return true;}
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            this.dirtyFlags = 1L;
        }

        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
}

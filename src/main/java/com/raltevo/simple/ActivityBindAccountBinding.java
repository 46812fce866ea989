/*
 * Binds the bind-account screen's views to TextPairBinding fields and pushes no data variables.
 * The constructor maps the inflated tree into a seven-slot array through viewIdMap, hands slots 1
 * to 6 to the superclass and resets the dirty flag. It then calls invalidateAll, which requests a
 * rebind; executeBindings only clears the flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;

public class ActivityBindAccountBinding extends TextPairBinding {

    @Nullable
    public static final SparseIntArray viewIdMap;
    static {
        // Slot 0 holds the root layout, so the six view ids take slots 1 to 6, and mapBindings is
        // asked for 7 entries.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.about, 1);
        viewIdMap.put(R.id.account, 2);
        viewIdMap.put(R.id.bindAccount, 3);
        viewIdMap.put(R.id.change, 4);
        viewIdMap.put(R.id.toolbar, 5);
        viewIdMap.put(R.id.back, 6);
    }

    public long dirtyFlags;
    public ActivityBindAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, viewIdMap));
    }

    private ActivityBindAccountBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Slot order follows viewIdMap: 6 is back, 2 account, 4 change, 1 about, 3 bindAccount and
        // 5 toolbar.
        super(bindingComponent, root, 0, (AppCompatImageView)bindings[6], (AppCompatTextView)bindings[2], (AppCompatTextView)bindings[4], (AppCompatTextView)bindings[1], (AppCompatTextView)bindings[3], (View)bindings[5]);
        this.dirtyFlags = -1L;
        FrameLayout mainLayout = (FrameLayout)bindings[0];
        mainLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flag under the same lock that invalidateAll and executeBindings use to
            // write it.
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
        switch (variableId) {
            default:
                // Accepts and ignores any variable id, always reporting true.
                return true;
        }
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

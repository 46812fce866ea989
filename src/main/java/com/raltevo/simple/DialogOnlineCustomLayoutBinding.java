/*
 * Data binding for a dialog layout whose root FrameLayout holds six views with ids; it binds no
 * variables. The public constructor walks the view tree once through mapViews and hands the
 * resulting slot array to the private constructor. That constructor passes each slot to
 * BindingBase. dirtyFlags tracks pending work: invalidateAll sets it to 1 and requests a rebind,
 * executeBindings clears it, and hasPendingBindings reports whether it is nonzero.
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
import androidx.databinding.ViewDataBinding;

public class DialogOnlineCustomLayoutBinding extends BindingBase {
    /**
     * Slot 0 is left for the root view, so the six ids take slots 1 to 6 and mapBindings is asked
     * for 7 slots.
     */
    @Nullable
    public static final SparseIntArray viewIdToIndex;
    /**
     * Every read and write happens under the lock on this. A nonzero value means a rebind is
     * pending.
     */
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdToIndex = sparseIntArray;
        sparseIntArray.put(com.tools.pay.R.id.title, 1);
        viewIdToIndex.put(com.tools.pay.R.id.info, 2);
        viewIdToIndex.put(com.tools.pay.R.id.btn_cancel, 3);
        viewIdToIndex.put(com.tools.pay.R.id.btn_ads, 4);
        viewIdToIndex.put(com.tools.pay.R.id.btn_buy, 5);
        viewIdToIndex.put(com.tools.pay.R.id.close, 6);
    }

    public DialogOnlineCustomLayoutBinding(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, mapViews(dataBindingComponent, view));
    }

    // Receives the views mapped once, so the layout is only walked a single time
    private DialogOnlineCustomLayoutBinding(DataBindingComponent dataBindingComponent, View view, Object[] views) {
        // Slots are passed in the order BindingBase takes them: 3, 2, 6, 1, 4, 5. By viewIdToIndex
        // that is btn_cancel, info, close, title, btn_ads, btn_buy.
        super(dataBindingComponent, view, 0, (AppCompatTextView) views[3], (AppCompatTextView) views[2], (AppCompatImageView) views[6], (AppCompatTextView) views[1], (AppCompatTextView) views[4], (AppCompatTextView) views[5]);
        // Starts with every bit set. invalidateAll, called two lines later, sets it to 1 and
        // requests the first rebind.
        this.dirtyFlags = -1L;
        ((FrameLayout) views[0]).setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    private static Object[] mapViews(DataBindingComponent dataBindingComponent, View view) {
        // The 7 is the root plus the six ids. The null means no included layouts are mapped.
        return ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, viewIdToIndex);
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing is bound, so executing only clears the pending flag.
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int i, Object obj, int i2) {
        // No observable field is bound, so no change ever asks for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int i, @Nullable Object obj) {
        // Returns true for any id; the value is accepted but not stored.
        return true;
    }
}

/*
 * Provides a concrete data binding for a layout with thirty slots, one for the root and
 * twenty-nine for views with ids, and binds no variables. The public constructor has
 * ViewDataBinding.mapBindings walk the root view and fill an array, using the static id table to
 * choose each view's slot. The private constructor then casts each slot to its view class and
 * passes them to the superclass. Binding state is a single dirty flag guarded by this object's
 * monitor: invalidateAll sets it and requests a rebind, and executeBindings only clears it.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.base.subscribe.widget.StatusBar;
import com.google.android.material.imageview.ShapeableImageView;

public class ActivityVipStatusBinding extends VipStatusBinding {

    /**
     * Keys are view resource ids and values are slots in the array that mapBindings returns. The
     * 29 entries use slots 1 through 29, which leaves slot 0 for the root.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * A nonzero value means a binding pass is pending. It starts at -1 with all bits set, and the
     * constructor's invalidateAll then sets it to 1.
     */
    public long pendingFlags = -1;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297606, 1);
        sViewsWithIds.put(2131297360, 2);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 3);
        sViewsWithIds.put(2131297579, 4);
        sViewsWithIds.put(2131297019, 5);
        sViewsWithIds.put(2131296757, 6);
        sViewsWithIds.put(2131296759, 7);
        sViewsWithIds.put(2131297018, 8);
        sViewsWithIds.put(2131297020, 9);
        sViewsWithIds.put(2131297021, 10);
        sViewsWithIds.put(2131297022, 11);
        sViewsWithIds.put(2131297008, 12);
        sViewsWithIds.put(2131297014, 13);
        sViewsWithIds.put(2131297535, 14);
        sViewsWithIds.put(2131297465, 15);
        sViewsWithIds.put(2131297468, 16);
        sViewsWithIds.put(2131297467, 17);
        sViewsWithIds.put(2131297464, 18);
        sViewsWithIds.put(2131297463, 19);
        sViewsWithIds.put(2131297466, 20);
        sViewsWithIds.put(2131296834, 21);
        sViewsWithIds.put(2131297479, 22);
        sViewsWithIds.put(2131297478, 23);
        sViewsWithIds.put(2131297480, 24);
        sViewsWithIds.put(2131296835, 25);
        sViewsWithIds.put(2131297482, 26);
        sViewsWithIds.put(2131297481, 27);
        sViewsWithIds.put(2131297483, 28);
        sViewsWithIds.put(2131297461, 29);
    }

    public ActivityVipStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 30 is the array length, one root slot plus 29 id slots. The null means the layout
        // has no included layouts to map.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 30, null, sViewsWithIds));
    }

    private ActivityVipStatusBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root,
                                     Object[] bindings) {
        // Each cast must match the view class at that slot in the layout, or construction throws
        // ClassCastException. Arguments follow the superclass parameter order, not slot order:
        // slot 3 is first, slot 4 second to last and slot 1 last. A localFieldCount of 0 means
        // nothing is observed.
        super(bindingComponent, root, 0,
                (AppCompatImageView) bindings[3],
                (AppCompatImageView) bindings[6],
                (AppCompatImageView) bindings[7],
                (AppCompatImageView) bindings[21],
                (AppCompatImageView) bindings[25],
                (LinearLayout) bindings[12],
                (AppCompatTextView) bindings[13],
                (ShapeableImageView) bindings[8],
                (AppCompatImageView) bindings[5],
                (AppCompatTextView) bindings[9],
                (AppCompatImageView) bindings[10],
                (AppCompatTextView) bindings[11],
                (ConstraintLayout) bindings[2],
                (AppCompatTextView) bindings[29],
                (AppCompatTextView) bindings[19],
                (AppCompatTextView) bindings[18],
                (AppCompatTextView) bindings[15],
                (AppCompatTextView) bindings[20],
                (AppCompatTextView) bindings[17],
                (AppCompatTextView) bindings[16],
                (AppCompatTextView) bindings[23],
                (AppCompatTextView) bindings[22],
                (AppCompatTextView) bindings[24],
                (AppCompatTextView) bindings[27],
                (AppCompatTextView) bindings[26],
                (AppCompatTextView) bindings[28],
                (AppCompatTextView) bindings[14],
                (CardView) bindings[4],
                (StatusBar) bindings[1]);
        ((LinearLayout) bindings[0]).setTag(null);
        // The root's inflation tag is cleared on the line above. The root is then tagged with this
        // binding so it can be looked up from the view later.
        setRootTag(root);
        // Marks the binding dirty and schedules the first pass, so hasPendingBindings reports true
        // until executeBindings runs.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        // With no variables or expressions, a pass has nothing to apply and only resets the flag.
        synchronized(this) {
            this.pendingFlags = 0;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return pendingFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every id is reported as handled, but the value is neither stored nor used.
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flag is set before requestRebind so the scheduled pass sees pending work.
            pendingFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so a field change never marks the binding dirty.
        return false;
    }
}

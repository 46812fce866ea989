/*
 * Binds the main screen's layout: mapBindings puts the root view in slot 0 and seventeen views
 * found by id in slots 1 to 17, and the private constructor passes them to the parent class. There
 * are no included layouts, observed fields or variables. The dirty flag is set to 1 by
 * invalidateAll, cleared by executeBindings, and read by hasPendingBindings, all under the
 * instance lock.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.fragment.app.FragmentContainerView;

public class ActivityMainBinding2 extends ActivityMainBinding {

    /**
     * Maps each of the seventeen resource ids to its slot, from 1 to 17.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    /**
     * 1 after invalidateAll and 0 after executeBindings; the constructor's -1 is replaced at once.
     */
    public long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        // The order of the puts does not matter; each id's slot number is what places its view.
        sparseIntArray.put(2131296938, 1);
        sViewsWithIds.put(2131296923, 2);
        sViewsWithIds.put(2131296931, 3);
        sViewsWithIds.put(2131296927, 4);
        sViewsWithIds.put(2131296936, 5);
        sViewsWithIds.put(2131296932, 6);
        sViewsWithIds.put(2131296928, 7);
        sViewsWithIds.put(2131296937, 8);
        sViewsWithIds.put(2131296929, 9);
        sViewsWithIds.put(2131296924, 10);
        sViewsWithIds.put(2131296933, 11);
        sViewsWithIds.put(2131296930, 12);
        sViewsWithIds.put(2131296926, 13);
        sViewsWithIds.put(2131296935, 14);
        sViewsWithIds.put(2131296922, 15);
        sViewsWithIds.put(2131296925, 16);
        sViewsWithIds.put(2131296934, 17);
    }

    public ActivityMainBinding2(@Nullable DataBindingComponent dataBindingComponent, @NonNull View view) {
        // 18 is the root plus seventeen mapped views; null means there are no includes.
        this(dataBindingComponent, view, mapBindings(dataBindingComponent, view, 18, null, sViewsWithIds));
    }

    private ActivityMainBinding2(DataBindingComponent dataBindingComponent, View view, Object[] objArr) {
        // 0 observed local fields. The casts follow the parent's parameter order rather than slot
        // order, for example slot 1 holds the FragmentContainerView and slot 0 is the root
        // ConstraintLayout passed last.
        super(dataBindingComponent, view, 0, (LinearLayout) objArr[15], (LinearLayout) objArr[2], (ImageView) objArr[10], (ImageView) objArr[16], (ImageView) objArr[13], (ImageView) objArr[4], (ImageView) objArr[7], (LinearLayout) objArr[9], (LinearLayout) objArr[12], (LinearLayout) objArr[3], (LinearLayout) objArr[6], (TextView) objArr[11], (TextView) objArr[17], (TextView) objArr[14], (TextView) objArr[5], (TextView) objArr[8], (FragmentContainerView) objArr[1], (ConstraintLayout) objArr[0]);
        this.mDirtyFlags = -1L;
        // Clears the root's tag before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            // Clearing the flag is all there is to do, because no view has a bound expression.
            this.mDirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Bindings are pending exactly while the flag is non-zero.
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        // Schedules the pass that runs executeBindings and clears the flag.
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object obj, int fieldId) {
        // Nothing is observed, so no change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Every variable id is accepted and its value is dropped.
        return true;
    }
}

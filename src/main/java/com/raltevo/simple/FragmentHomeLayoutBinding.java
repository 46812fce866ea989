package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

/**
 * Data binding for fragment_home_layout: the home page, with no variables.
 */
public class FragmentHomeLayoutBinding extends FragmentHomeBinding {

    /**
     * Maps each view id to its slot in the array mapBindings fills. Slot 0 is the root, so the ids
     * start at 1.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.viewPager, 3);
    }

    /**
     * All bits are set, so the binding counts as pending until the first executeBindings clears
     * the flags.
     */
    private long mDirtyFlags = -1;

    public FragmentHomeLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentHomeLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow FragmentHomeBinding's parameter order, not slot order. For example,
        // icon is slot 2 but comes before the tab layout in slot 1.
        super(bindingComponent, root, 0, (AppCompatImageView) bindings[2], (TabLayout) bindings[1],
                (ViewPager2) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

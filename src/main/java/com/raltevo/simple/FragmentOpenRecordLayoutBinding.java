package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.databinding.ViewDataBinding;

/**
 * Data binding for fragment_open_record_layout: the subscription record page, with no variables.
 */
public class FragmentOpenRecordLayoutBinding extends ViewDataBinding {

    /**
     * View ids to array slots. Slot 0 is the root, and the count passed to mapBindings (4) must
     * stay one above the highest slot.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recyclerView, 1);
        sViewsWithIds.put(R.id.include_net_err, 2);
        sViewsWithIds.put(R.id.tvNetErrRetry, 3);
    }

    /** The record list. */
    @NonNull
    public final RecyclerView recyclerView;

    /** The network error part shown over the list, with its retry button. */
    @NonNull
    public final HeaderBinding headerBinding;

    /** The network error part of the layout; titleView is its retry button. */
    public static final class HeaderBinding {
        @NonNull
        public final ConstraintLayout root;
        @NonNull
        public final TextView titleView;

        HeaderBinding(@NonNull ConstraintLayout root, @NonNull TextView titleView) {
            this.root = root;
            this.titleView = titleView;
        }
    }

    /**
     * DataBindingUtil builds the binding for fragment_open_record_layout. With attachToRoot false,
     * the caller adds the returned root itself.
     */
    @NonNull
    public static FragmentOpenRecordLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable DataBindingComponent component) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_open_record_layout, root, attachToRoot,
                component);
    }

    private long mDirtyFlags = -1;

    public FragmentOpenRecordLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentOpenRecordLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.recyclerView = (RecyclerView) bindings[1];
        // The error part and its retry button are slots 2 and 3. They are exposed together through
        // one holder, not as separate fields.
        this.headerBinding = new HeaderBinding((ConstraintLayout) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind. With no variables, that pass only clears
        // the flags.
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

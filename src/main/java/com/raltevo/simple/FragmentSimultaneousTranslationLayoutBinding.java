package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Group;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import android.widget.LinearLayout;

import com.raltevo.simple.widget.WaveLineView;

/**
 * Data binding for fragment_simultaneous_translation_layout: the simultaneous interpretation page, with no variables.
 */
public class FragmentSimultaneousTranslationLayoutBinding extends SimultaneousBinding {

    /**
     * Seventeen view ids in slots 1 to 17, plus the root in slot 0, give the count of 18 passed to
     * mapBindings.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.sim_view_insets, 1);
        sViewsWithIds.put(R.id.sim_iv_back, 2);
        sViewsWithIds.put(R.id.sim_tv_src_lang, 3);
        sViewsWithIds.put(R.id.sim_iv_switch, 4);
        sViewsWithIds.put(R.id.sim_tv_dst_lang, 5);
        sViewsWithIds.put(R.id.sim_iv_action, 6);
        sViewsWithIds.put(R.id.sim_recycler_view, 7);
        sViewsWithIds.put(R.id.sim_tv_hint, 8);
        sViewsWithIds.put(R.id.sim_tv_placeholder, 9);
        sViewsWithIds.put(R.id.sim_tv_src_text, 10);
        sViewsWithIds.put(R.id.sim_tv_dst_text, 11);
        sViewsWithIds.put(R.id.sim_wave_view, 12);
        sViewsWithIds.put(R.id.sim_tv_start_hint, 13);
        sViewsWithIds.put(R.id.sim_layout_empty, 14);
        sViewsWithIds.put(R.id.sim_control_panel, 15);
        sViewsWithIds.put(R.id.sim_group_idle, 16);
        sViewsWithIds.put(R.id.sim_group_recording, 17);
    }

    private long mDirtyFlags = -1;

    public FragmentSimultaneousTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private FragmentSimultaneousTranslationLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments are positional, so their order and casts must match SimultaneousBinding's
        // constructor. Many are AppCompatTextView, so a swap would compile and bind the wrong
        // views. Slot 15, the control panel, is not passed as a view: it goes to
        // LayoutSimEditBottomBinding inside a one-element array.
        super(bindingComponent, root, 0,
                (View) bindings[1],
                (AppCompatImageView) bindings[2],
                (AppCompatTextView) bindings[3],
                (AppCompatImageView) bindings[4],
                (AppCompatTextView) bindings[5],
                (AppCompatImageView) bindings[6],
                (RecyclerView) bindings[7],
                (AppCompatTextView) bindings[8],
                (AppCompatTextView) bindings[9],
                (AppCompatTextView) bindings[10],
                (AppCompatTextView) bindings[11],
                (WaveLineView) bindings[12],
                (AppCompatTextView) bindings[13],
                (LinearLayout) bindings[14],
                new LayoutSimEditBottomBinding(bindingComponent, new View[]{(View) bindings[15]}),
                (Group) bindings[16],
                (Group) bindings[17]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Called last, after the root tag is set, so the first rebind request sees a fully built
        // binding.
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

    /**
     * Clearing the flag is the whole pass, since there are no variables or observed fields to
     * bind.
     */
    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}

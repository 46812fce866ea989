/*
 * Data-binding class for a voice translation screen with 25 view slots, where slot 2 is an
 * included layout bound through a TextPairBinding2. The public constructor lets
 * ViewDataBinding.mapBindings walk the view tree using sIncludes and sViewsWithIds, and the
 * private one casts each slot and passes it to VoiceBinding. The binding holds no variables; its
 * dirty flags track only invalidation and changes of the included binding, to which execution,
 * invalidation, pending checks and the lifecycle owner are forwarded.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.raltevo.simple.widget.AudioRecorderView;
import com.raltevo.simple.widget.WaveLineView;

public class FragmentVoiceTranslationLayoutBinding extends VoiceBinding {

    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    /**
     * Starts with all bits set; the constructor's invalidateAll replaces it with 2, and bit 1 is
     * set when the included binding reports a change.
     */
    public long mDirtyFlags = -1L;

    public FragmentVoiceTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 25, sIncludes, sViewsWithIds));
    }

    private FragmentVoiceTranslationLayoutBinding(@Nullable DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1, (AppCompatImageView)bindings[5], (Barrier)bindings[11], (AppCompatTextView)bindings[10], (ConstraintLayout)bindings[13], (ConstraintLayout)bindings[1], (Group)bindings[14], (AppCompatImageView)bindings[7], (LottieAnimationView)bindings[21], (AudioRecorderView)bindings[23], (AudioRecorderView)bindings[20], (WaveLineView)bindings[16], (AppCompatImageView)bindings[9], (RecyclerView)bindings[12], (ConstraintLayout)bindings[4], (AppCompatTextView)bindings[24], (AppCompatTextView)bindings[18], (AppCompatTextView)bindings[17], (AppCompatTextView)bindings[6], (AppCompatTextView)bindings[22], (AppCompatTextView)bindings[8], (View)bindings[15], (View)bindings[3], (View)bindings[19], (TextPairBinding2)bindings[2]);
        // The container (slot 1) and the root view (slot 0) carry the layout tags mapBindings
        // read; they are cleared once the views are captured.
        this.container.setTag(null);
        ((ConstraintLayout)bindings[0]).setTag(null);
        // Registers the included binding as a child, so its changes arrive in onFieldChange as
        // local field 0.
        this.setContainedBinding(this.emptyLayout);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public void executeBindings() {
        // Flags are cleared under the lock before the included layout executes, so a change
        // reported during execution sets a fresh bit instead of being wiped.
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }

        ViewDataBinding.executeBindingsOn(this.emptyLayout);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 is the full-invalidate bit and overwrites the flags rather than ORing,
            // dropping bit 1, because the included binding is invalidated in the next step as
            // well.
            this.mDirtyFlags = 2L;
        }

        this.emptyLayout.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        return this.emptyLayout.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
        case 0:
            return this.onChangeEmptyViewBinding((TextPairBinding2)object, fieldId);
        default:
            return false;
        }
    }

    private boolean onChangeEmptyViewBinding(TextPairBinding2 object, int fieldId) {
        // Only fieldId 0 marks this binding dirty; any other property id of the included binding
        // returns false and changes nothing.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.emptyLayout.setLifecycleOwner(lifecycleOwner);
    }

    static {
        // The static block runs at class load, before any constructor, so both tables exist when
        // mapBindings reads them.
        sIncludes = new ViewDataBinding.IncludedLayouts(25);
        // The view in slot 1 hosts an include of voice_speech_trans_empty_view whose binding lands
        // in slot 2.
        sIncludes.setIncludes(1, new String[]{"voice_speech_trans_empty_view"}, new int[]{2}, new int[]{2131493142});
        sViewsWithIds = new SparseIntArray();
        // Each entry maps a view id to its slot, covering slots 3 to 24; slots 0 to 2 are filled
        // through the root and the include instead.
        sViewsWithIds.put(2131297606, 3);
        sViewsWithIds.put(2131297360, 4);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.back, 5);
        sViewsWithIds.put(2131297507, 6);
        sViewsWithIds.put(2131296846, 7);
        sViewsWithIds.put(2131297519, 8);
        sViewsWithIds.put(2131297096, 9);
        sViewsWithIds.put(2131296493, 10);
        sViewsWithIds.put(R.id.barrier, 11);
        sViewsWithIds.put(com.tools.pay.huawei.R.id.recycler_view, 12);
        sViewsWithIds.put(2131296516, 13);
        sViewsWithIds.put(2131296676, 14);
        sViewsWithIds.put(2131297595, 15);
        sViewsWithIds.put(2131296920, 16);
        sViewsWithIds.put(2131297451, 17);
        sViewsWithIds.put(2131297442, 18);
        sViewsWithIds.put(2131297607, 19);
        sViewsWithIds.put(2131296918, 20);
        sViewsWithIds.put(2131296913, 21);
        sViewsWithIds.put(2131297511, 22);
        sViewsWithIds.put(2131296916, 23);
        sViewsWithIds.put(2131297436, 24);
    }
}

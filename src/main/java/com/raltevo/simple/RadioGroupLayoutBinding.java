/*
 * Data-binding class for a scroll-view layout with three buttons, a radio group with two radio
 * buttons, and one more view. It maps the tagged views into an array and passes them to the base
 * class. The layout has no variables, so a binding pass only clears the dirty flag.
 */
package com.raltevo.simple;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class RadioGroupLayoutBinding extends ActivityDebugBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 7; slot 0 is the root ScrollView, which is why mapBindings is told 8 slots.
        sViewsWithIds.put(R.id.rv, 1);
        sViewsWithIds.put(R.id.rb_1, 2);
        sViewsWithIds.put(R.id.rb_2, 3);
        sViewsWithIds.put(R.id.rb_3, 4);
        sViewsWithIds.put(R.id.rg, 5);
        sViewsWithIds.put(R.id.rb_01, 6);
        sViewsWithIds.put(R.id.rb_02, 7);
    }

    /**
     * -1 sets every bit; the constructor soon sets it to 1 through invalidateAll.
     */
    public long mDirtyFlags = -1L;

    public RadioGroupLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private RadioGroupLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order differs from slot order: bindings[1], the rv view, goes last as a plain View. The
        // rb_1 to rb_3 slots are cast to AppCompatButton, not RadioButton.
        super(bindingComponent, root, 0,
                (AppCompatButton) bindings[2],
                (AppCompatButton) bindings[3],
                (AppCompatButton) bindings[4],
                (RadioGroup) bindings[5],
                (RadioButton) bindings[6],
                (RadioButton) bindings[7],
                (View) bindings[1]);
        ((ScrollView) bindings[0]).setTag(null);
        // Links the root view to this binding object.
        setRootTag(root);
        // Marks the binding dirty and asks for a rebind right after construction.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 1 is the only flag, because there are no variables or observed fields.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from invalidateAll until executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id and ignores the value.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No field is observed, so a change never asks for a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is set on the views; a binding pass only clears the flag.
            mDirtyFlags = 0L;
        }
    }
}

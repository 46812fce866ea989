package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Binding base for fragment_complaint: the complaint page; contentBox holds the input, the image
 * and the submit button and is lifted above the keyboard.
 */
public abstract class ComplaintBinding extends ViewDataBinding {

    /**
     * NonNull: fragment_complaint must always contain this box, because it is the view lifted
     * above the keyboard.
     */
    @NonNull
    public final ConstraintLayout contentBox;

    protected ComplaintBinding(Object _bindingComponent, View _root, int _localFieldCount,
            ConstraintLayout contentBox) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentBox = contentBox;
    }
}

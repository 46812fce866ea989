/*
 * Abstract data-binding base for a layout. Its constructor takes the binding component, the root
 * view, a local field count and 25 view references in a fixed order, and passes only the first
 * three to ViewDataBinding.
 */
package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class LayoutBinding extends ViewDataBinding {

    /**
     * Subclasses must pass the views in the declared order; many neighbouring parameters share a
     * type, so a swap still compiles.
     */
    public LayoutBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, AppCompatImageView appCompatImageView, AppCompatImageView appCompatImageView2, AppCompatTextView appCompatTextView, AppCompatTextView appCompatTextView2, AppCompatTextView appCompatTextView3, AppCompatTextView appCompatTextView4, AppCompatTextView appCompatTextView5, View view2, AppCompatTextView appCompatTextView6, AppCompatTextView appCompatTextView7, AppCompatImageView appCompatImageView3, ConstraintLayout constraintLayout2, CardView cardView, AppCompatTextView appCompatTextView8, AppCompatImageView appCompatImageView4, AppCompatImageView appCompatImageView5, AppCompatImageView appCompatImageView6, AppCompatImageView appCompatImageView7, AppCompatImageView appCompatImageView8, ConstraintLayout constraintLayout3, AppCompatTextView appCompatTextView9, AppCompatTextView appCompatTextView10, LinearLayout linearLayout, LinearLayout linearLayout2) {
        // The third argument is the number of observed local fields.
        super(obj, view, i);
    }
}

/*
 * A view binding for a layout whose root is a ConstraintLayout. getRoot returns that root. The
 * constructor takes the root followed by five child views.
 */
package com.raltevo.simple;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.widget.FontTextview;

public final class PlanTwoBinding implements ViewBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    public PlanTwoBinding(@NonNull ConstraintLayout rootLayout,
                                @NonNull Guideline left,
                                @NonNull ConstraintLayout header2,
                                @NonNull AppCompatTextView title,
                                @NonNull FontTextview banner,
                                @NonNull AppCompatTextView cancel) {
        // rootLayout must be non-null, because getRoot is declared @NonNull and returns this field
        // unchanged.
        this.rootLayout = rootLayout;
    }

    @NonNull
    @Override
    public View getRoot() {
        return rootLayout;
    }
}

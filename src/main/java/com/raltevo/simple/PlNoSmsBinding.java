package com.raltevo.simple;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * Binding for one layout with a PlHideBordView root. Every view field is non-null and fixed at
 * construction.
 */
public final class PlNoSmsBinding implements ViewBinding {

    @NonNull
    public final AppCompatTextView leadingText;

    @NonNull
    public final AppCompatImageView leadingIcon;

    @NonNull
    public final PlHideBordView rootView;

    @NonNull
    public final LinearLayout secondRow;

    @NonNull
    public final LinearLayout thirdRow;

    @NonNull
    public final LinearLayout firstRow;

    @NonNull
    public final LinearLayout fourthRow;

    @NonNull
    public final AppCompatImageView trailingIcon;

    @NonNull
    public final AppCompatTextView trailingText;

    /**
     * The argument order is not the field order: the four LinearLayouts are assigned as second,
     * third, first and fourth row. Callers must keep this order, or the rows get swapped.
     */
    public PlNoSmsBinding(@NonNull PlHideBordView plHideBordView, @NonNull AppCompatTextView appCompatTextView, @NonNull AppCompatImageView appCompatImageView, @NonNull LinearLayout linearLayout, @NonNull LinearLayout linearLayout2, @NonNull LinearLayout linearLayout3, @NonNull LinearLayout linearLayout4, @NonNull AppCompatImageView appCompatImageView2, @NonNull AppCompatTextView appCompatTextView2) {
        this.rootView = plHideBordView;
        this.leadingText = appCompatTextView;
        this.leadingIcon = appCompatImageView;
        this.secondRow = linearLayout;
        this.thirdRow = linearLayout2;
        this.firstRow = linearLayout3;
        this.fourthRow = linearLayout4;
        this.trailingIcon = appCompatImageView2;
        this.trailingText = appCompatTextView2;
    }

    /**
     * Exposes the PlHideBordView root as a plain View.
     */
    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

/*
 * View binding for the pl_frag_no_sms layout: inflate creates the view tree, and bind looks up
 * eight required child views by id, casts each to its field type and wraps them with the root in
 * an immutable holder. The field names do not follow the ids, so the constructor's parameter order
 * is the only link between an id and its field.
 */
package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

import com.callaren.phonelogin.widget.PlHideBordView;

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

    /** The agreement check box ({@link #trailingIcon}) under the name the login hub uses. */
    @NonNull
    public final AppCompatImageView smsLoginButton;

    /**
     * The ids map to fields as follows: agreeInfo to leadingText, close to leadingIcon,
     * llGoAliLogin to secondRow, llGoHonorLogin to thirdRow, llGoHwLogin to firstRow, llGoWxLogin
     * to fourthRow, multipleIvAgree to trailingIcon and smsLoginButton, and tvTitle to
     * trailingText.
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
        this.smsLoginButton = appCompatImageView2;
    }

    @NonNull
    public static PlNoSmsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is inflated without attaching, so the returned root is the layout's own root
        // view and can be bound; attaching, if requested, happens afterwards, and then parent must
        // be non-null.
        View root = inflater.inflate(R.layout.pl_frag_no_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /** Finds the views by id, in the constructor's (alphabetical) order of their ids. */
    @NonNull
    public static PlNoSmsBinding bind(@NonNull View rootView) {
        // Index i here must match argument position i in the constructor call below, so inserting
        // an id means shifting every later cast and argument.
        int[] ids = {R.id.agreeInfo, R.id.close, R.id.llGoAliLogin, R.id.llGoHonorLogin, R.id.llGoHwLogin,
                R.id.llGoWxLogin, R.id.multipleIvAgree, R.id.tvTitle};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewBindings.findChildViewById(rootView, ids[i]);
            // A missing view fails at once with a NullPointerException that names the resource, so
            // no field is ever left null.
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        + rootView.getResources().getResourceName(ids[i]));
            }
        }
        // rootView must itself be a PlHideBordView and each found view must have its cast type, or
        // a ClassCastException is thrown.
        return new PlNoSmsBinding((PlHideBordView) rootView, (AppCompatTextView) views[0], (AppCompatImageView) views[1],
                (LinearLayout) views[2], (LinearLayout) views[3], (LinearLayout) views[4], (LinearLayout) views[5],
                (AppCompatImageView) views[6], (AppCompatTextView) views[7]);
    }

    @Override
    @NonNull
    public final View getRoot() {
        return this.rootView;
    }
}

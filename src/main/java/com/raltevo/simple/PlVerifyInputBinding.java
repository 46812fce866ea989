package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callaren.phonelogin.R;
import com.callaren.phonelogin.widget.PlHideBordView;

/**
 * View binding for pl_frag_input_verify_layout, the code page of the SMS login: title, the masked
 * number, code input, resend text, submit button and the place holder below the panel. The root is
 * also [background].
 */
public final class PlVerifyInputBinding implements ViewBinding {

    /**
     * The layout's root. It is also background and rootLayout.
     */
    @NonNull
    public final PlHideBordView rootView;

    @NonNull
    public final AppCompatTextView btnGetSubmit;

    @NonNull
    public final AppCompatEditText etInputVerify;

    @NonNull
    public final AppCompatImageView ivClose;

    @NonNull
    public final LinearLayout llInputArea;

    @NonNull
    public final LinearLayout llInputVerifyArea;

    @NonNull
    public final LinearLayout llVerifyParent;

    @NonNull
    public final PlHideBordView background;

    @NonNull
    public final AppCompatTextView tvPhoneInfo;

    @NonNull
    public final AppCompatTextView tvResetGetVerify;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final View viewHolder;

    /** The root, under the name the keyboard handling uses. */
    @NonNull
    public final PlHideBordView rootLayout;

    /** The same view as {@link #btnGetSubmit}. */
    @NonNull
    public final AppCompatTextView submitButton;

    /**
     * submitButton and rootLayout are filled from btnGetSubmit and rootView, so each alias always
     * names the same view.
     */
    public PlVerifyInputBinding(@NonNull PlHideBordView rootView, AppCompatTextView btnGetSubmit, AppCompatEditText etInputVerify, AppCompatImageView ivClose, LinearLayout llInputArea, LinearLayout llInputVerifyArea, LinearLayout llVerifyParent, PlHideBordView background, AppCompatTextView tvPhoneInfo, AppCompatTextView tvResetGetVerify, AppCompatTextView tvTitle, View viewHolder) {
        this.rootView = rootView;
        this.btnGetSubmit = btnGetSubmit;
        this.etInputVerify = etInputVerify;
        this.ivClose = ivClose;
        this.llInputArea = llInputArea;
        this.llInputVerifyArea = llInputVerifyArea;
        this.llVerifyParent = llVerifyParent;
        this.background = background;
        this.tvPhoneInfo = tvPhoneInfo;
        this.tvResetGetVerify = tvResetGetVerify;
        this.tvTitle = tvTitle;
        this.viewHolder = viewHolder;
        this.submitButton = btnGetSubmit;
        this.rootLayout = rootView;
    }

    @Override
    @NonNull
    public PlHideBordView getRoot() {
        return rootView;
    }

    @NonNull
    public static PlVerifyInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PlVerifyInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, but with parent, so its layout params are computed for that
        // parent; attaching is done below.
        View root = inflater.inflate(R.layout.pl_frag_input_verify_layout, parent, false);
        // attachToParent needs a non-null parent. The view becomes its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PlVerifyInputBinding bind(@NonNull View rootView) {
        // Required views are checked in order. The first one missing ends binding with a
        // NullPointerException naming its id.
        AppCompatTextView btnGetSubmit = ViewBindings.findChildViewById(rootView, R.id.btnGetSubmit);
        if (btnGetSubmit == null) {
            throw missing(rootView, R.id.btnGetSubmit);
        }
        AppCompatEditText etInputVerify = ViewBindings.findChildViewById(rootView, R.id.etInputVerify);
        if (etInputVerify == null) {
            throw missing(rootView, R.id.etInputVerify);
        }
        AppCompatImageView ivClose = ViewBindings.findChildViewById(rootView, R.id.ivClose);
        if (ivClose == null) {
            throw missing(rootView, R.id.ivClose);
        }
        LinearLayout llInputArea = ViewBindings.findChildViewById(rootView, R.id.llInputArea);
        if (llInputArea == null) {
            throw missing(rootView, R.id.llInputArea);
        }
        LinearLayout llInputVerifyArea = ViewBindings.findChildViewById(rootView, R.id.llInputVerifyArea);
        if (llInputVerifyArea == null) {
            throw missing(rootView, R.id.llInputVerifyArea);
        }
        LinearLayout llVerifyParent = ViewBindings.findChildViewById(rootView, R.id.llVerifyParent);
        if (llVerifyParent == null) {
            throw missing(rootView, R.id.llVerifyParent);
        }
        // The root itself is the background. The cast throws ClassCastException for any other root
        // type, before the remaining lookups run.
        PlHideBordView background = (PlHideBordView) rootView;
        AppCompatTextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, R.id.tvPhoneInfo);
        if (tvPhoneInfo == null) {
            throw missing(rootView, R.id.tvPhoneInfo);
        }
        AppCompatTextView tvResetGetVerify = ViewBindings.findChildViewById(rootView, R.id.tvResetGetVerify);
        if (tvResetGetVerify == null) {
            throw missing(rootView, R.id.tvResetGetVerify);
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tvTitle);
        }
        View viewHolder = ViewBindings.findChildViewById(rootView, R.id.viewHolder);
        if (viewHolder == null) {
            throw missing(rootView, R.id.viewHolder);
        }
        // Casts the same root again, so rootView and background are one object.
        return new PlVerifyInputBinding((PlHideBordView) rootView, btnGetSubmit, etInputVerify, ivClose, llInputArea, llInputVerifyArea, llVerifyParent, background, tvPhoneInfo, tvResetGetVerify, tvTitle, viewHolder);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name, in the form "<package>:id/ivClose".
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

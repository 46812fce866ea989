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
 * View binding for pl_frag_input_phone_layout, the phone-number page of the SMS login: title, number
 * input with prefix and clear button, agreement check box and text, get-code button, the bottom row
 * of other logins and the place holder below the panel.
 */
public final class PhoneInputBinding implements ViewBinding {

    /**
     * The layout's root. bind casts to PlHideBordView, so any other root type fails there with
     * ClassCastException.
     */
    @NonNull
    private final PlHideBordView rootView;

    @NonNull
    public final LinearLayout llPhoneParent;

    @NonNull
    public final AppCompatImageView close;

    @NonNull
    public final AppCompatTextView tvTitle;

    @NonNull
    public final AppCompatTextView tvPhoneInfo;

    @NonNull
    public final LinearLayout llInputArea;

    @NonNull
    public final AppCompatTextView tvPrefix;

    @NonNull
    public final LinearLayout llInputPhoneArea;

    @NonNull
    public final AppCompatEditText etInputPhone;

    @NonNull
    public final AppCompatImageView ivClearInput;

    @NonNull
    public final AppCompatImageView ivAgreeCheck;

    @NonNull
    public final AppCompatTextView agreeInfo;

    @NonNull
    public final AppCompatTextView btnGetPhone;

    @NonNull
    public final LinearLayout csBottomRoot;

    /**
     * The four other-login rows are optional. bind leaves each one null when the layout has no
     * such view, so check before use.
     */
    @Nullable
    public final LinearLayout llGoHwLogin;

    @Nullable
    public final LinearLayout llGoAliLogin;

    @Nullable
    public final LinearLayout llGoWxLogin;

    @Nullable
    public final LinearLayout llGoHonorLogin;

    @NonNull
    public final View viewHolder;

    /** The same view as {@link #btnGetPhone}. */
    @NonNull
    public final AppCompatTextView loginButton;

    /** The same view as {@link #ivAgreeCheck}. */
    @NonNull
    public final AppCompatImageView agreeCheckBox;

    /** The same view as {@link #ivAgreeCheck}. */
    @NonNull
    public final AppCompatImageView smsLoginButton;

    /**
     * The aliases are filled from ivAgreeCheck and btnGetPhone, so each always names the same view
     * as its source.
     */
    public PhoneInputBinding(@NonNull PlHideBordView rootView, LinearLayout llPhoneParent, AppCompatImageView close, AppCompatTextView tvTitle, AppCompatTextView tvPhoneInfo, LinearLayout llInputArea, AppCompatTextView tvPrefix, LinearLayout llInputPhoneArea, AppCompatEditText etInputPhone, AppCompatImageView ivClearInput, AppCompatImageView ivAgreeCheck, AppCompatTextView agreeInfo, AppCompatTextView btnGetPhone, LinearLayout csBottomRoot, LinearLayout llGoHwLogin, LinearLayout llGoAliLogin, LinearLayout llGoWxLogin, LinearLayout llGoHonorLogin, View viewHolder) {
        this.rootView = rootView;
        this.llPhoneParent = llPhoneParent;
        this.close = close;
        this.tvTitle = tvTitle;
        this.tvPhoneInfo = tvPhoneInfo;
        this.llInputArea = llInputArea;
        this.tvPrefix = tvPrefix;
        this.llInputPhoneArea = llInputPhoneArea;
        this.etInputPhone = etInputPhone;
        this.ivClearInput = ivClearInput;
        this.ivAgreeCheck = ivAgreeCheck;
        this.agreeInfo = agreeInfo;
        this.btnGetPhone = btnGetPhone;
        this.csBottomRoot = csBottomRoot;
        this.llGoHwLogin = llGoHwLogin;
        this.llGoAliLogin = llGoAliLogin;
        this.llGoWxLogin = llGoWxLogin;
        this.llGoHonorLogin = llGoHonorLogin;
        this.viewHolder = viewHolder;
        this.smsLoginButton = ivAgreeCheck;
        this.agreeCheckBox = ivAgreeCheck;
        this.loginButton = btnGetPhone;
    }

    @Override
    @NonNull
    public PlHideBordView getRoot() {
        return rootView;
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PhoneInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated unattached, but with parent, so its layout params are computed for that
        // parent; attaching is done below.
        View root = inflater.inflate(R.layout.pl_frag_input_phone_layout, parent, false);
        // attachToParent needs a non-null parent. The view becomes its last child.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PhoneInputBinding bind(@NonNull View rootView) {
        // Required views are checked in order. The first one missing ends binding with a
        // NullPointerException naming its id, and later ones are not looked up.
        LinearLayout llPhoneParent = ViewBindings.findChildViewById(rootView, R.id.llPhoneParent);
        if (llPhoneParent == null) {
            throw missing(rootView, R.id.llPhoneParent);
        }
        AppCompatImageView close = ViewBindings.findChildViewById(rootView, R.id.close);
        if (close == null) {
            throw missing(rootView, R.id.close);
        }
        AppCompatTextView tvTitle = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (tvTitle == null) {
            throw missing(rootView, R.id.tvTitle);
        }
        AppCompatTextView tvPhoneInfo = ViewBindings.findChildViewById(rootView, R.id.tvPhoneInfo);
        if (tvPhoneInfo == null) {
            throw missing(rootView, R.id.tvPhoneInfo);
        }
        LinearLayout llInputArea = ViewBindings.findChildViewById(rootView, R.id.llInputArea);
        if (llInputArea == null) {
            throw missing(rootView, R.id.llInputArea);
        }
        AppCompatTextView tvPrefix = ViewBindings.findChildViewById(rootView, R.id.tvPrefix);
        if (tvPrefix == null) {
            throw missing(rootView, R.id.tvPrefix);
        }
        LinearLayout llInputPhoneArea = ViewBindings.findChildViewById(rootView, R.id.llInputPhoneArea);
        if (llInputPhoneArea == null) {
            throw missing(rootView, R.id.llInputPhoneArea);
        }
        AppCompatEditText etInputPhone = ViewBindings.findChildViewById(rootView, R.id.etInputPhone);
        if (etInputPhone == null) {
            throw missing(rootView, R.id.etInputPhone);
        }
        AppCompatImageView ivClearInput = ViewBindings.findChildViewById(rootView, R.id.ivClearInput);
        if (ivClearInput == null) {
            throw missing(rootView, R.id.ivClearInput);
        }
        // The agree check box is found under the id multipleIvAgree.
        AppCompatImageView ivAgreeCheck = ViewBindings.findChildViewById(rootView, R.id.multipleIvAgree);
        if (ivAgreeCheck == null) {
            throw missing(rootView, R.id.multipleIvAgree);
        }
        AppCompatTextView agreeInfo = ViewBindings.findChildViewById(rootView, R.id.agreeInfo);
        if (agreeInfo == null) {
            throw missing(rootView, R.id.agreeInfo);
        }
        AppCompatTextView btnGetPhone = ViewBindings.findChildViewById(rootView, R.id.btnGetPhone);
        if (btnGetPhone == null) {
            throw missing(rootView, R.id.btnGetPhone);
        }
        LinearLayout csBottomRoot = ViewBindings.findChildViewById(rootView, R.id.csBottomRoot);
        if (csBottomRoot == null) {
            throw missing(rootView, R.id.csBottomRoot);
        }
        // Not checked: any of these rows may be absent and stays null.
        LinearLayout llGoHwLogin = ViewBindings.findChildViewById(rootView, R.id.llGoHwLogin);
        LinearLayout llGoAliLogin = ViewBindings.findChildViewById(rootView, R.id.llGoAliLogin);
        LinearLayout llGoWxLogin = ViewBindings.findChildViewById(rootView, R.id.llGoWxLogin);
        LinearLayout llGoHonorLogin = ViewBindings.findChildViewById(rootView, R.id.llGoHonorLogin);
        View viewHolder = ViewBindings.findChildViewById(rootView, R.id.viewHolder);
        if (viewHolder == null) {
            throw missing(rootView, R.id.viewHolder);
        }
        // Throws ClassCastException when the root is not a PlHideBordView, after all lookups have
        // passed.
        return new PhoneInputBinding((PlHideBordView) rootView, llPhoneParent, close, tvTitle, tvPhoneInfo, llInputArea, tvPrefix, llInputPhoneArea, etInputPhone, ivClearInput, ivAgreeCheck, agreeInfo, btnGetPhone, csBottomRoot, llGoHwLogin, llGoAliLogin, llGoWxLogin, llGoHonorLogin, viewHolder);
    }

    private static NullPointerException missing(View rootView, int id) {
        // The message carries the full resource name, in the form "<package>:id/close".
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

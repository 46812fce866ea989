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

/**
 * View binding for frag_hw_login, the Huawei-styled login page: back button, app logo, page name,
 * the login button (icon and name) and the agreement text below it, which is also the agreement check
 * ([agreeCheck], [agreementView]): its selected state is the user's consent.
 */
public final class HwLoginBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatImageView back;

    @NonNull
    public final AppCompatImageView ivAppLaunch;

    @NonNull
    public final AppCompatTextView tvPageName;

    @NonNull
    public final LinearLayout LlHwLogin;

    @NonNull
    public final AppCompatImageView ivLoginIcon;

    @NonNull
    public final AppCompatTextView tvBtnName;

    @NonNull
    public final AppCompatTextView tvLoginBottomInfo;

    /** The same view as {@link #tvLoginBottomInfo}. */
    @NonNull
    public final AppCompatTextView agreeCheck;

    /** The same view as {@link #tvLoginBottomInfo}. */
    @NonNull
    public final AppCompatTextView agreementView;

    /**
     * agreeCheck and agreementView are aliases of tvLoginBottomInfo. State set through one of
     * them, such as selection, shows through all three.
     */
    public HwLoginBinding(@NonNull LinearLayout rootView, AppCompatImageView back, AppCompatImageView ivAppLaunch, AppCompatTextView tvPageName, LinearLayout LlHwLogin, AppCompatImageView ivLoginIcon, AppCompatTextView tvBtnName, AppCompatTextView tvLoginBottomInfo) {
        this.rootView = rootView;
        this.back = back;
        this.ivAppLaunch = ivAppLaunch;
        this.tvPageName = tvPageName;
        this.LlHwLogin = LlHwLogin;
        this.ivLoginIcon = ivLoginIcon;
        this.tvBtnName = tvBtnName;
        this.tvLoginBottomInfo = tvLoginBottomInfo;
        this.agreeCheck = tvLoginBottomInfo;
        this.agreementView = tvLoginBottomInfo;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HwLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root gets no layout params from a parent and is not attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HwLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attach false so the root still takes its layout params from parent;
        // attaching is done by hand below.
        View root = inflater.inflate(R.layout.frag_hw_login, parent, false);
        // With attachToParent true, parent must be non-null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HwLoginBinding bind(@NonNull View rootView) {
        // Each required view is looked up by id under the root. A missing one fails at once,
        // naming its resource.
        AppCompatImageView back = ViewBindings.findChildViewById(rootView, R.id.back);
        if (back == null) {
            throw missing(rootView, R.id.back);
        }
        AppCompatImageView ivAppLaunch = ViewBindings.findChildViewById(rootView, R.id.ivAppLaunch);
        if (ivAppLaunch == null) {
            throw missing(rootView, R.id.ivAppLaunch);
        }
        AppCompatTextView tvPageName = ViewBindings.findChildViewById(rootView, R.id.tvPageName);
        if (tvPageName == null) {
            throw missing(rootView, R.id.tvPageName);
        }
        LinearLayout LlHwLogin = ViewBindings.findChildViewById(rootView, R.id.LlHwLogin);
        if (LlHwLogin == null) {
            throw missing(rootView, R.id.LlHwLogin);
        }
        AppCompatImageView ivLoginIcon = ViewBindings.findChildViewById(rootView, R.id.ivLoginIcon);
        if (ivLoginIcon == null) {
            throw missing(rootView, R.id.ivLoginIcon);
        }
        AppCompatTextView tvBtnName = ViewBindings.findChildViewById(rootView, R.id.tvBtnName);
        if (tvBtnName == null) {
            throw missing(rootView, R.id.tvBtnName);
        }
        AppCompatTextView tvLoginBottomInfo = ViewBindings.findChildViewById(rootView, R.id.tvLoginBottomInfo);
        if (tvLoginBottomInfo == null) {
            throw missing(rootView, R.id.tvLoginBottomInfo);
        }
        // The cast needs the layout's root to be a LinearLayout; any other root throws
        // ClassCastException.
        return new HwLoginBinding((LinearLayout) rootView, back, ivAppLaunch, tvPageName, LlHwLogin, ivLoginIcon, tvBtnName, tvLoginBottomInfo);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full "package:type/entry" name for the message.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

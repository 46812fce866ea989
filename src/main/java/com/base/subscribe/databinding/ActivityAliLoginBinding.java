package com.base.subscribe.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.base.subscribe.R;

/**
 * View binding for activity_ali_login: the Alipay login page (status bar spacer, app logo and name, protocol check box and text, login button).
 */
public final class ActivityAliLoginBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView ivAppLaunch;

    @NonNull
    public final TextView appName;

    @NonNull
    public final FrameLayout flAliLogin;

    @NonNull
    public final CheckBox cbProtocol;

    @NonNull
    public final TextView tvLoginBottomInfo;

    /**
     * Private: instances come only from bind(), after every view has been found.
     */
    private ActivityAliLoginBinding(@NonNull ConstraintLayout rootView, @NonNull View viewStatus, @NonNull ImageView back, @NonNull ImageView ivAppLaunch, @NonNull TextView appName, @NonNull FrameLayout flAliLogin, @NonNull CheckBox cbProtocol, @NonNull TextView tvLoginBottomInfo) {
        this.rootView = rootView;
        this.viewStatus = viewStatus;
        this.back = back;
        this.ivAppLaunch = ivAppLaunch;
        this.appName = appName;
        this.flAliLogin = flAliLogin;
        this.cbProtocol = cbProtocol;
        this.tvLoginBottomInfo = tvLoginBottomInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityAliLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root still gets layout params from parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_ali_login, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityAliLoginBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id throws with that id's resource name.
        View viewStatus = required(rootView, R.id.view_status);
        ImageView back = required(rootView, R.id.back);
        ImageView ivAppLaunch = required(rootView, R.id.iv_app_launch);
        TextView appName = required(rootView, R.id.app_name);
        FrameLayout flAliLogin = required(rootView, R.id.fl_ali_login);
        CheckBox cbProtocol = required(rootView, R.id.cb_protocol);
        TextView tvLoginBottomInfo = required(rootView, R.id.tv_login_bottom_info);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityAliLoginBinding((ConstraintLayout) rootView, viewStatus, back, ivAppLaunch, appName, flAliLogin, cbProtocol, tvLoginBottomInfo);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // Unchecked: a view of another type fails with ClassCastException at the caller's
        // assignment.
        return (T) view;
    }
}

package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.constraintlayout.widget.ConstraintLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/**
 * View binding for activity_pl_web_client, the phone-login protocol page: the root that takes the
 * window insets ([realContainer]), the back button and title of the toolbar, the container the
 * WebView is added to and the loading view shown while a page loads.
 */
public final class ActivityPlWebClientBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @Nullable
    public final ConstraintLayout realContainer;

    @Nullable
    public final View backButton;

    @Nullable
    public final TextView titleView;

    @Nullable
    public final FrameLayout webContainer;

    @Nullable
    public final View loadingView;

    private ActivityPlWebClientBinding(@NonNull ConstraintLayout rootView, @Nullable View backButton,
            @Nullable TextView titleView, @Nullable FrameLayout webContainer, @Nullable View loadingView) {
        this.rootView = rootView;
        // realContainer is the root itself, so insets applied to it and getRoot() act on one view.
        this.realContainer = rootView;
        this.backButton = backButton;
        this.titleView = titleView;
        this.webContainer = webContainer;
        this.loadingView = loadingView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityPlWebClientBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityPlWebClientBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
            boolean attachToParent) {
        // Always inflates detached and adds the root itself; with attachToParent true a null
        // parent throws on addView.
        View root = inflater.inflate(R.layout.activity_pl_web_client, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityPlWebClientBinding bind(@NonNull View rootView) {
        // The root must be a ConstraintLayout or the cast throws; each child lookup yields null
        // when the layout has no view with that id.
        return new ActivityPlWebClientBinding((ConstraintLayout) rootView,
                ViewBindings.findChildViewById(rootView, R.id.back),
                ViewBindings.findChildViewById(rootView, R.id.tv_web_title),
                ViewBindings.findChildViewById(rootView, R.id.web_content),
                ViewBindings.findChildViewById(rootView, R.id.progress));
    }
}

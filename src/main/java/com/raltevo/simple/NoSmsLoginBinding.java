package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.callaren.phonelogin.R;

/**
 * View binding for pl_activity_no_sms: the full-screen, dimmable [background] (the root) and the
 * [container] at its bottom, the NavHostFragment (pl_nav_host_fragment) of the login pages, which
 * slides up on open and down on close.
 */
public final class NoSmsLoginBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final FragmentContainerView container;

    @NonNull
    public final ConstraintLayout background;

    public NoSmsLoginBinding(@NonNull ConstraintLayout rootView, @NonNull FragmentContainerView container,
            @NonNull ConstraintLayout background) {
        this.rootView = rootView;
        this.container = container;
        this.background = background;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static NoSmsLoginBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflated detached; the caller adds the root itself.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static NoSmsLoginBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the phone-login module's R, where this layout and its ID live. With attachToParent
        // true, parent must be non-null.
        View root = inflater.inflate(R.layout.pl_activity_no_sms, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static NoSmsLoginBinding bind(@NonNull View rootView) {
        // The container is the only view looked up; a missing ID throws with the resource name.
        FragmentContainerView container = ViewBindings.findChildViewById(rootView, R.id.pl_nav_host_fragment);
        if (container == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.pl_nav_host_fragment));
        }
        // The root is passed twice because background and rootView are the same ConstraintLayout,
        // so dimming background dims the whole page.
        return new NoSmsLoginBinding((ConstraintLayout) rootView, container, (ConstraintLayout) rootView);
    }
}

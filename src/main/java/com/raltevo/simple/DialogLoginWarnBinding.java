package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.callaren.phonelogin.R;

/**
 * View binding for dialog_login_warn_layout, the login warning dialog: the agreement text with its
 * links, and the agree and cancel buttons.
 */
public final class DialogLoginWarnBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatTextView cancelButton;

    @NonNull
    public final AppCompatTextView dealText;

    public DialogLoginWarnBinding(@NonNull FrameLayout rootView, AppCompatTextView confirmButton, AppCompatTextView cancelButton, AppCompatTextView dealText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.dealText = dealText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginWarnBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginWarnBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so the returned view is this layout's root rather than parent.
        View root = inflater.inflate(R.layout.dialog_login_warn_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds an already inflated layout and never returns a partial binding: a missing view throws
     * NullPointerException.
     */
    @NonNull
    public static DialogLoginWarnBinding bind(@NonNull View rootView) {
        // Views are looked up in order; the first one missing stops binding with its resource name
        // in the error.
        AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.agree);
        if (confirmButton == null) {
            throw missing(rootView, R.id.agree);
        }
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (cancelButton == null) {
            throw missing(rootView, R.id.cancel);
        }
        AppCompatTextView dealText = ViewBindings.findChildViewById(rootView, R.id.tvLoginDialogInfo);
        if (dealText == null) {
            throw missing(rootView, R.id.tvLoginDialogInfo);
        }
        // The cast requires the layout's root to be a FrameLayout.
        return new DialogLoginWarnBinding((FrameLayout) rootView, confirmButton, cancelButton, dealText);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName gives the full name, in the form package:id/name, so a crash log names
        // the missing view.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

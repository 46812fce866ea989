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
 * View binding for pl_dialog_verify_login_layout, the agreement dialog of the SMS login pages: title,
 * the agreement text with its links, and the agree and cancel buttons.
 */
public final class ConfirmDialogBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final AppCompatTextView confirmButton;

    @NonNull
    public final AppCompatTextView cancelButton;

    /**
     * Field names differ from the ids: dealText is R.id.tvInfo and titleText is R.id.tvTitle.
     */
    @NonNull
    public final AppCompatTextView dealText;

    @NonNull
    public final AppCompatTextView titleText;

    public ConfirmDialogBinding(@NonNull FrameLayout rootView, AppCompatTextView confirmButton, AppCompatTextView cancelButton, AppCompatTextView dealText, AppCompatTextView titleText) {
        this.rootView = rootView;
        this.confirmButton = confirmButton;
        this.cancelButton = cancelButton;
        this.dealText = dealText;
        this.titleText = titleText;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        // The root is returned unattached, and the caller places it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ConfirmDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached and then added by hand. Inflating with attach true would return the
        // parent instead of the layout root.
        View root = inflater.inflate(R.layout.pl_dialog_verify_login_layout, parent, false);
        if (attachToParent) {
            // Passing attachToParent true with a null parent throws NullPointerException.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ConfirmDialogBinding bind(@NonNull View rootView) {
        // Views are checked in field order. The first missing id throws, naming that id.
        AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.agree);
        if (confirmButton == null) {
            throw missing(rootView, R.id.agree);
        }
        AppCompatTextView cancelButton = ViewBindings.findChildViewById(rootView, R.id.cancel);
        if (cancelButton == null) {
            throw missing(rootView, R.id.cancel);
        }
        AppCompatTextView dealText = ViewBindings.findChildViewById(rootView, R.id.tvInfo);
        if (dealText == null) {
            throw missing(rootView, R.id.tvInfo);
        }
        AppCompatTextView titleText = ViewBindings.findChildViewById(rootView, R.id.tvTitle);
        if (titleText == null) {
            throw missing(rootView, R.id.tvTitle);
        }
        // The root must be a FrameLayout, or this throws ClassCastException.
        return new ConfirmDialogBinding((FrameLayout) rootView, confirmButton, cancelButton, dealText, titleText);
    }

    private static NullPointerException missing(View rootView, int id) {
        // getResourceName throws Resources.NotFoundException for an id unknown to the root's
        // resources.
        return new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for protocol_dialog, the agreement sheet shown before paying for a product: the
 * message text; the confirm and cancel buttons are looked up by the base dialog.
 */
public final class ProtocolDialogBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView messageView;

    /**
     * Takes views already found; bind() is the path that checks them.
     */
    public ProtocolDialogBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView messageView) {
        this.rootView = rootView;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ProtocolDialogBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached so the dialog root, not the parent, is bound.
        View root = inflater.inflate(R.layout.protocol_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ProtocolDialogBinding bind(@NonNull View rootView) {
        // Only the message view is required; without it binding fails at once and names the
        // missing resource.
        AppCompatTextView messageView = ViewBindings.findChildViewById(rootView, R.id.protocol_dialog_message);
        if (messageView == null) {
            throw new NullPointerException("Missing required view with ID: "
                    + rootView.getResources().getResourceName(R.id.protocol_dialog_message));
        }
        // The root itself must be a LinearLayout, or the cast throws.
        return new ProtocolDialogBinding((LinearLayout) rootView, messageView);
    }
}

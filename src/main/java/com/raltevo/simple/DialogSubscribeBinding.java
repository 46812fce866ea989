package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding for dialog_subscribe, the renewal price explanation dialog: the price text and the
 * confirm button.
 */
public final class DialogSubscribeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final AppCompatTextView priceView;

    @NonNull
    public final AppCompatTextView confirmButton;

    public DialogSubscribeBinding(@NonNull LinearLayout rootView, @NonNull AppCompatTextView priceView,
            @NonNull AppCompatTextView confirmButton) {
        this.rootView = rootView;
        this.priceView = priceView;
        this.confirmButton = confirmButton;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogSubscribeBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the root's layout params from the XML are dropped, as inflate
        // does with a null root.
        return bind(inflater.inflate(R.layout.dialog_subscribe, null, false));
    }

    @NonNull
    public static DialogSubscribeBinding bind(@NonNull View rootView) {
        AppCompatTextView priceView = ViewBindings.findChildViewById(rootView, R.id.dialog_subscribe_price);
        // Both views are looked up before either is checked.
        AppCompatTextView confirmButton = ViewBindings.findChildViewById(rootView, R.id.dialog_subscribe_confirm);
        if (priceView == null || confirmButton == null) {
            // When both are missing, the price view is reported.
            int id = priceView == null ? R.id.dialog_subscribe_price : R.id.dialog_subscribe_confirm;
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        // The cast needs the layout's root to be a LinearLayout.
        return new DialogSubscribeBinding((LinearLayout) rootView, priceView, confirmButton);
    }
}

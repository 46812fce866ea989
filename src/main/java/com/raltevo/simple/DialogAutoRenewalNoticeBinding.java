package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.base.subscribe.R;

/**
 * View binding of dialog_auto_renewal_notice.xml (AutoRenewalNoticeDialog).
 */
public final class DialogAutoRenewalNoticeBinding implements ViewBinding {

    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView contentText;

    @NonNull
    public final TextView confirm;

    private DialogAutoRenewalNoticeBinding(@NonNull LinearLayout rootView) {
        this.rootView = rootView;
        // The root layout is the container itself, so both fields name one view.
        this.container = rootView;
        this.titleText = rootView.findViewById(R.id.title_text);
        this.contentText = rootView.findViewById(R.id.content_text);
        this.confirm = rootView.findViewById(R.id.confirm);
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogAutoRenewalNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogAutoRenewalNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated detached, so the returned view is the layout root and not parent; parent
        // only supplies layout params.
        View root = inflater.inflate(R.layout.dialog_auto_renewal_notice, parent, false);
        // A null parent is skipped even when attachToParent is true.
        if (attachToParent && parent != null) {
            parent.addView(root);
        }
        // The cast needs the layout's root to be a LinearLayout.
        return new DialogAutoRenewalNoticeBinding((LinearLayout) root);
    }
}

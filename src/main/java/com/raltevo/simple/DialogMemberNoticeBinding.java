package com.raltevo.simple;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

/**
 * View binding of dialog_member_notice: the member notice text, its confirm button and the close
 * icon.
 */
public final class DialogMemberNoticeBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final TextView tvNotice;

    /** The notice text ({@link #tvNotice}) under the name the notice helpers use. */
    @NonNull
    public final TextView noticeText;

    @NonNull
    public final TextView tvConfirm;

    @NonNull
    public final ImageView ivClose;

    private DialogMemberNoticeBinding(@NonNull FrameLayout rootView, @NonNull TextView tvNotice,
            @NonNull TextView tvConfirm, @NonNull ImageView ivClose) {
        this.rootView = rootView;
        this.tvNotice = tvNotice;
        // Both fields hold one view; being final, they cannot come apart.
        this.noticeText = tvNotice;
        this.tvConfirm = tvConfirm;
        this.ivClose = ivClose;
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogMemberNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogMemberNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so root is the layout's own root view.
        View root = inflater.inflate(R.layout.dialog_member_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogMemberNoticeBinding bind(@NonNull View rootView) {
        // id follows the view being looked up, so the throw at the end names the first one
        // missing.
        int id = R.id.tv_notice;
        TextView tvNotice = ViewBindings.findChildViewById(rootView, id);
        if (tvNotice != null) {
            id = R.id.tv_confirm;
            TextView tvConfirm = ViewBindings.findChildViewById(rootView, id);
            if (tvConfirm != null) {
                id = R.id.iv_close;
                ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
                if (ivClose != null) {
                    // The cast needs the layout's root to be a FrameLayout.
                    return new DialogMemberNoticeBinding((FrameLayout) rootView, tvNotice, tvConfirm, ivClose);
                }
            }
        }
        // Reached only when a lookup returned null; id is then that view's id.
        throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
    }
}

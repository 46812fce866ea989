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
 * View binding for activity_member_notice: the VIP notice page (status bar spacer, back button, notice text).
 */
public final class ActivityMemberNoticeBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final View viewStatus;

    @NonNull
    public final ImageView back;

    @NonNull
    public final TextView tvMemberNoticeInfo;

    /**
     * Private: instances come only from bind(), after every view has been found.
     */
    private ActivityMemberNoticeBinding(@NonNull ConstraintLayout rootView, @NonNull View viewStatus, @NonNull ImageView back, @NonNull TextView tvMemberNoticeInfo) {
        this.rootView = rootView;
        this.viewStatus = viewStatus;
        this.back = back;
        this.tvMemberNoticeInfo = tvMemberNoticeInfo;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ActivityMemberNoticeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityMemberNoticeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the root still gets layout params from parent. When
        // attachToParent is true, parent must be non-null.
        View root = inflater.inflate(R.layout.activity_member_notice, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityMemberNoticeBinding bind(@NonNull View rootView) {
        // Every view is required; the first missing id throws with that id's resource name.
        View viewStatus = required(rootView, R.id.view_status);
        ImageView back = required(rootView, R.id.back);
        TextView tvMemberNoticeInfo = required(rootView, R.id.tvMemberNoticeInfo);
        // The layout's root must be a ConstraintLayout, or this cast throws ClassCastException.
        return new ActivityMemberNoticeBinding((ConstraintLayout) rootView, viewStatus, back, tvMemberNoticeInfo);
    }

    @SuppressWarnings("unchecked")
    private static <T extends View> T required(View rootView, int id) {
        View view = ViewBindings.findChildViewById(rootView, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + rootView.getResources().getResourceName(id));
        }
        return (T) view;
    }
}
